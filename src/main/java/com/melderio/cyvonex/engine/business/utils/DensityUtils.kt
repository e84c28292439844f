package com.melderio.cyvonex.engine.business.utils

import android.content.Context
import app.util2.AppContext

/**
 * The value is converted to Float first, so fractional values such as 1.5 are kept until
 * DisplayUtil returns an Int.
 */
fun Number.dpToPx(): Int {
    return app.util2.DisplayUtil.dpToPx(AppContext.get(), this.toFloat())
}

fun Number.pxToDp(): Int {
    return app.util2.DisplayUtil.pxToDp(AppContext.get(), this.toFloat())
}

/** dp to px, as `12.dp`. */
val Number.dp: Int
    get() = dpToPx()

fun dpToPx(dp: Int): Int = dp.dpToPx()

/** The same conversions for callers that name the object. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Number): Int = dp.dpToPx()

    @JvmStatic
    fun dp(dp: Number): Int = dp.dpToPx()

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = app.util2.DisplayUtil.dpToPx(context, dp)
}
