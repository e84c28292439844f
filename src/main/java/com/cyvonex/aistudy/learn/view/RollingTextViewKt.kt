/*
 * Shorthand extensions that set mode, duration and interpolator on the view and then animate from
 * whatever number it currently shows. The settings stay on the view afterwards, so later setNumber
 * calls reuse them.
 */
package com.cyvonex.aistudy.learn.view

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator

fun RollingTextView.rollFromCurrent(
    floatValue: Float, duration: Long = 1000,
    decimals: Int = 2, mode: RollingTextView.AnimationMode = RollingTextView.AnimationMode.FIXED_DURATION,
    interpolator: TimeInterpolator = DecelerateInterpolator()
) {
    // duration matters only in FIXED_DURATION mode; the other modes derive their time from
    // baseSpeed.
    setAnimationMode(mode).setAnimationDuration(duration).setAnimationInterpolator(interpolator)
        .setNumberFromCurrent(floatValue, decimals)
}

fun RollingTextView.rollFromCurrent(
    inetValue: Int, duration: Long = 1000,
    mode: RollingTextView.AnimationMode = RollingTextView.AnimationMode.FIXED_DURATION,
    interpolator: TimeInterpolator = DecelerateInterpolator()
) {
    setAnimationMode(mode).setAnimationDuration(duration).setAnimationInterpolator(interpolator)
        .setNumberFromCurrent(inetValue)
}
