package com.melderio.cyvonex.engine.business.utils

import android.view.View

/**
 * Sets the visibility of several views at once. show/visible make them VISIBLE, hide/gone make
 * them GONE, invisible keeps their space.
 */
object ViewVisibilityUtils {

    @JvmStatic
    fun show(vararg views: View) = set(View.VISIBLE, views)

    @JvmStatic
    fun hide(vararg views: View) = set(View.GONE, views)

    @JvmStatic
    fun visible(vararg views: View) = set(View.VISIBLE, views)

    @JvmStatic
    fun gone(vararg views: View) = set(View.GONE, views)

    @JvmStatic
    fun invisible(vararg views: View) = set(View.INVISIBLE, views)

    private fun set(visibility: Int, views: Array<out View>) {
        for (view in views) {
            view.visibility = visibility
        }
    }
}
