package com.melderio.cyvonex.engine.business.utils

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
