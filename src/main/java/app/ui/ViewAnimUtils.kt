package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * Property animators for views. Each returns the animator unstarted, so the caller can set repeat
 * options before starting it.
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
}
