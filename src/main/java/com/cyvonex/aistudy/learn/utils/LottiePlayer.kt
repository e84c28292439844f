/*
 * Wraps a LottieAnimationView to play frame ranges of one animation file, which is loaded at
 * construction. playRange narrows the view to the requested frames. It replaces all animator
 * listeners with one that restores the full range and fires the caller's callback when playback
 * ends. stop cancels playback, and rewind jumps to frame 0.
 */
package com.cyvonex.aistudy.learn.utils

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LottiePlayer(val lottieView: LottieAnimationView, private val lottieFileName: String) {
    /**
     * The last frame, read right after loading, is used to restore the full range after each
     * partial play.
     */
    val maxFrame: Int

    init {
        lottieView.setAnimation(lottieFileName)
        maxFrame = lottieView.maxFrame.toInt()
    }

    fun rewind() {
        // Sets the frame without starting playback.
        lottieView.frame = 0
    }

    fun playRange(start: Int, end: Int, onAnimationEnd: AnimationEndCallback? = null) {
        // Empty or reversed ranges skip playback and call the callback at once.
        if (start >= end) {
            onAnimationEnd?.onAnimationEnd()
            return
        }
        lottieView.visibility = View.VISIBLE
        lottieView.setMinAndMaxFrame(start, end)
        // Clears every listener on the view, so a callback from an earlier playRange cannot fire
        // again.
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                lottieView.setMinAndMaxFrame(0, maxFrame)
                onAnimationEnd?.onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        lottieView.playAnimation()
    }

    fun stop() {
        lottieView.cancelAnimation()
    }

    fun interface AnimationEndCallback{
        fun onAnimationEnd()
    }
}
