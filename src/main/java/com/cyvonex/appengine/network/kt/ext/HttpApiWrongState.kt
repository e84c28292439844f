package com.cyvonex.appengine.network.kt.ext

/**
 * Why a network call failed, as tagged on its Throwable (httpApiFailureCause).
 */
object HttpApiWrongState {
    const val FAILURE_CAUSE_NO_NET = "FAILURE_CAUSE_NO_NET"
    const val FAILURE_CAUSE_OHTHER = "FAILURE_CAUSE_OHTHER"
}
