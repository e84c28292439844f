/*
 * Account actions for page JavaScript. `logout` and `getUserPhone` reply at once. `deleteAccount`
 * calls `cancelAccount` on an `H5Service` bound to the common host. It runs the request on the IO
 * scheduler and delivers the result on the main scheduler, where `DeleteAccountCallback` logs out
 * and replies "deleted", or shows a toast and replies "failure".
 */
package bridge

import android.webkit.JavascriptInterface
import iothread.IoScheduler
import cn.com.cyvonex.fm.hyper.bean.EmptyResponse
import cn.com.cyvonex.fm.hyper.service.H5Service
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.network.response.BaseResponse
import http.ServiceFactory
import mainthread.MainScheduler
import network.NetworkConfig
import observer.ResponseObserver
import prefs.PhoneUtils
import app.ui.ToastUtils
import app.util2.AppContext
import wendu.dsbridge.CompletionHandler

class UserBridge {

    /**
     * Built once per `UserBridge`, so the common host is read at construction; a later debug
     * environment switch does not reach this instance.
     */
    private val service: H5Service =
        ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(H5Service::class.java)

    @JavascriptInterface
    fun logout(obj: Any?, handler: CompletionHandler<String>) {
        AccountManager.getInstance().logout()
        handler.complete("success")
    }

    @JavascriptInterface
    fun getUserPhone(obj: Any?, handler: CompletionHandler<String>) {
        handler.complete(PhoneUtils.getPhone(AppContext.getAppContext()))
    }

    @JavascriptInterface
    fun deleteAccount(obj: Any?, handler: CompletionHandler<String>) {
        // `subscribeOn` puts the request on the IO thread wherever it sits in the chain, while
        // `observeOn` moves the callbacks to the main thread so the toast can show.
        service.cancelAccount()
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .subscribe(DeleteAccountCallback(handler))
    }

    private class DeleteAccountCallback(
        private val handler: CompletionHandler<String>
    ) : ResponseObserver<BaseResponse<EmptyResponse>>() {
        override fun onSuccess(response: BaseResponse<EmptyResponse>) {
            val data = response.data
            // Success needs both a non-null `data` and its `success` flag. Any other body is sent
            // through `onError` with `localMsg`, so both failure paths end in a toast and
            // "failure".
            if (data != null && data.success) {
                // Logging out before replying means the page sees the account already gone when
                // "deleted" arrives.
                AccountManager.getInstance().logout()
                handler.complete("deleted")
            } else {
                onError(Throwable(response.localMsg), false)
            }
        }

        override fun onError(throwable: Throwable, isHttpError: Boolean) {
            ToastUtils.show(AppContext.getAppContext(), throwable.message)
            handler.complete("failure")
        }
    }
}
