/*
 * RxJava Observer base that forwards each emitted item to onSuccess and, on error, tags the
 * throwable with a failure cause before handing it to onFailure together with whether the device
 * has no network.
 */
package com.cyvonex.appengine.network.base

import android.text.TextUtils
import com.cyvonex.appengine.network.kt.ext.HttpApiWrongState
import com.cyvonex.appengine.network.kt.ext.httpApiFailureCause
import app.util2.AppContext
import network.NetworkUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 描述: 继承该类
 */
abstract class BaseObserver<T : Any> :
    Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        val message = e.message
        // Network availability is checked once up front and passed to onFailure whichever cause is
        // chosen.
        val noNet = !NetworkUtil.isNetworkAvailable(AppContext.getContext())
        if (!TextUtils.isEmpty(message)) {
            // Messages containing "No address" or "failed to connect to" mark a no-network cause;
            // a null or empty message falls through to the other cause.
            if (message!!.contains("No address")) {
                e.httpApiFailureCause = HttpApiWrongState.FAILURE_CAUSE_NO_NET
                onFailure(e, noNet)
                return
            }
            if (message.contains("failed to connect to")) {
                e.httpApiFailureCause = HttpApiWrongState.FAILURE_CAUSE_NO_NET
                onFailure(e, noNet)
                return
            }
        }
        e.httpApiFailureCause = HttpApiWrongState.FAILURE_CAUSE_OHTHER
        onFailure(e, noNet)

    }

    override fun onComplete() {}
    abstract fun onSuccess(data: T)
    abstract fun onFailure(e: Throwable, noNet: Boolean)

}
