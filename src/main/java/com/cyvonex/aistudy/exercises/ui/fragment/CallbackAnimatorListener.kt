/*
 * Adapts Animator.AnimatorListener to one callback that runs when the animation ends, while start,
 * repeat and cancel do nothing.
 */
package com.cyvonex.aistudy.exercises.ui.fragment

import android.animation.Animator

class CallbackAnimatorListener(private val pCallback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        pCallback.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
