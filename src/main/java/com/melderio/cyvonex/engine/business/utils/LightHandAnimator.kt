/*
 * Plays a tap hint on two views: the light view fades out while scaling up once, and the hand view
 * moves back and forth until stopped. show() makes both views visible and restarts all three
 * animators. hide() cancels them and sets both views GONE, so the two calls can alternate any
 * number of times.
 */
package com.melderio.cyvonex.engine.business.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.ui.ViewAnimUtils

class LightHandAnimator(
    private var lightView: View,
    private var handView: View
) {
    private var loopAnimator: ObjectAnimator? = null
    private var fadeAnimator: ObjectAnimator? = null
    private var scaleAnimator: ObjectAnimator? = null

    fun show() {
        lightView.visibility = View.VISIBLE
        handView.visibility = View.VISIBLE

        // 光圈淡出 + 放大（只播放一次）
        fadeAnimator?.cancel()
        // Cancelling before reassigning stops an animator from an earlier show() from still
        // running on lightView next to the new one, since the old reference is overwritten below.
        scaleAnimator?.cancel()

        fadeAnimator = ViewAnimUtils.fade(
            view = lightView,
            duration = 1200,
            startDelay = 0,
            start = 1f,
            mid = 0.7f,
            end = 0f
        ).apply {
            repeatCount = 0
            start()
        }

        scaleAnimator = ViewAnimUtils.scale(
            view = lightView,
            duration = 1200,
            startDelay = 0,
            start = 0f,
            mid = 0.8f,
            end = 1.2f
        ).apply {
            repeatCount = 0
            start()
        }

        // 手掌循环
        loopAnimator?.cancel()
        loopAnimator = ViewAnimUtils.loop(
            view = handView,
            duration = 1200,
            translateXValues = floatArrayOf(0f, DensityUtils.dp(10).toFloat(), 0f),
            translateYValues = floatArrayOf(0f, DensityUtils.dp(15).toFloat(), 0f)
        ).apply {
            // With REVERSE mode the hand runs its 0 to 10dp to 0 path on X and 0 to 15dp to 0 path
            // on Y forward, then backward, for as long as hide() is not called.
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun hide() {
        loopAnimator?.cancel()
        fadeAnimator?.cancel()
        scaleAnimator?.cancel()
        lightView.visibility = View.GONE
        handView.visibility = View.GONE
    }
}
