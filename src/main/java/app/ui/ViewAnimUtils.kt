package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Property animators for views. fade, scale and loop return the animator unstarted, so the caller
 * can set repeat options before starting it; the others start at once.
 */
object ViewAnimUtils {

    /** Alpha from start through mid to end. */
    @JvmStatic
    fun fade(view: View, duration: Long, startDelay: Long, start: Float, mid: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, start, mid, end).apply {
            this.duration = duration
            this.startDelay = startDelay
        }
    }

    /** Scale (both axes) from start through mid to end. */
    @JvmStatic
    fun scale(view: View, duration: Long, startDelay: Long, start: Float, mid: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, start, mid, end),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, start, mid, end)
        ).apply {
            this.duration = duration
            this.startDelay = startDelay
        }
    }

    /** Moves the view through the given translation values, X and Y together. */
    @JvmStatic
    fun loop(view: View, duration: Long, translateXValues: FloatArray, translateYValues: FloatArray): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, *translateXValues),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, *translateYValues)
        ).apply {
            this.duration = duration
        }
    }

    /** Alpha through the given values, started at once. */
    @JvmStatic
    fun animate(view: View, duration: Long, startDelay: Long, vararg alphas: Float): Animator? {
        if (alphas.isEmpty()) return null
        return ObjectAnimator.ofFloat(view, View.ALPHA, *alphas).apply {
            this.duration = duration
            this.startDelay = startDelay
            start()
        }
    }

    /** Alpha from startAlpha to endAlpha, started at once. */
    @JvmStatic
    fun animateAlpha(view: View, durationMillis: Long, startDelay: Long, startAlpha: Float, endAlpha: Float): Animator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha).apply {
            duration = durationMillis
            this.startDelay = startDelay
            start()
        }
    }

    /** Scale (both axes) through the given values, started at once. */
    @JvmStatic
    fun scaleBounce(view: View, duration: Long, startDelay: Long, vararg scales: Float): ObjectAnimator? {
        if (scales.isEmpty()) return null
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, *scales),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, *scales)
        ).apply {
            this.duration = duration
            this.startDelay = startDelay
            start()
        }
    }

    /** Fades the view in from transparent. */
    @JvmStatic
    fun fadeIn(view: View, duration: Int) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration.toLong()).start()
    }

    /** Animates the layout changes made next under root (views shown, hidden or moved). */
    @JvmStatic
    fun animateView(root: View, duration: Int) {
        val sceneRoot = root as? ViewGroup ?: return
        TransitionManager.beginDelayedTransition(sceneRoot, AutoTransition().setDuration(duration.toLong()))
    }

    /** Like animateView, with the views shown next sliding in from the end. */
    @JvmStatic
    fun slideIn(root: View, duration: Int) {
        val sceneRoot = root as? ViewGroup ?: return
        TransitionManager.beginDelayedTransition(sceneRoot, Slide(Gravity.END).setDuration(duration.toLong()))
    }

    /** Like animateView, telling the listener when the change has played. */
    @JvmStatic
    fun beginTransition(root: View, durationMillis: Long, listener: Transition.TransitionListener) {
        val sceneRoot = root as? ViewGroup ?: return
        TransitionManager.beginDelayedTransition(
            sceneRoot,
            AutoTransition().setDuration(durationMillis).addListener(listener)
        )
    }

    /** Draws attention to a view the child should tap: slightly enlarged while highlighted. */
    @JvmStatic
    fun setHighlight(view: View, highlighted: Boolean) {
        val scale = if (highlighted) 1.15f else 1f
        view.isSelected = highlighted
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
    }

    /** A repeating side-to-side shake, one round every 1.2 s; the caller sets the target and starts it. */
    @JvmStatic
    fun createShakeAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat<View>(null, View.ROTATION, 0f, -12f, 12f, -8f, 8f, 0f, 0f).apply {
            duration = 1200
            repeatCount = ObjectAnimator.INFINITE
        }
    }
}
