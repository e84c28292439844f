/*
 * Shows a network-error state on a CommonErrorView with a visible refresh button whose click runs
 * the optional retry callback, or does nothing when none is given. The object forwards to the same
 * extension so callers can use a static-style call.
 */
package com.melderio.cyvonex.engine.business.utils

import android.view.View
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView
import com.melderio.cyvonex.engine.language.R

fun CommonErrorView.showNetError(onRetry: (() -> Unit)? = null) {
    visibility = View.VISIBLE
    showError().setTipsText(R.string.net_error)
        .setPositiveText(R.string.config_refresh)
        .setPositiveVisible(true)
        .setPositiveListener { onRetry?.invoke() }
}

/** The same for callers that name the helper: `ErrorViewHelper.showNetError(view) { ... }`. */
object ErrorViewHelper {
    @JvmStatic
    @JvmOverloads
    fun showNetError(view: CommonErrorView, onRetry: (() -> Unit)? = null) {
        view.showNetError(onRetry)
    }
}
