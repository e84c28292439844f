/*
 * Converts dp to pixels with the system display density, and can be called statically from Java.
 */
package display

import android.content.res.Resources

object DensityHelper {
    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
