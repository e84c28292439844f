package bridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.business.utils.UrlLauncher
import http.CommonHeaders
import app.nav.RouterFacade
import org.json.JSONObject
import lifecycle.ActivityTracker
import app.util2.AppContext
import wendu.dsbridge.CompletionHandler

class StoreBridge2 {

    @JavascriptInterface
    fun openurl(obj: Any?, handler: CompletionHandler<String>) {
        // `obj` must be a `JSONObject` with a "url" string; otherwise the cast or `getString`
        // throws before the handler is completed.
        val url = (obj as JSONObject).getString("url")
        if (url.contains("weixin://")) {
            if (!isWeixinInstalled(AppContext.getAppContext())) {
                // Returning here skips both the launch and the "success" reply below.
                handler.complete("failure")
                return
            }
            UrlLauncher.openDecodedUrl(AppContext.getAppContext(), url)
        } else {
            RouterFacade.navigate(url)
        }
        handler.complete("success")
    }

    @JavascriptInterface
    fun goBack(obj: Any?, handler: CompletionHandler<String>) {
        // An activity that is already finishing or destroyed is left alone. "done" is sent either
        // way, even when there is no current activity.
        ActivityTracker.getCurrentActivity()?.let { activity ->
            (if (activity.isDestroyed || activity.isFinishing) null else activity)?.finish()
        }
        handler.complete("done")
    }

    @JavascriptInterface
    fun retrieveUserInfo(obj: Any?, handler: CompletionHandler<String>) {
        Log.d("StoreBridge", "JS调用retrieveUserInfo，参数：$obj")
        val commonParams = CommonHeaders.getAll()
        // The token goes into this copy, not into the map `getAll` returns, and it replaces any
        // common header also named "authorization".
        val map = HashMap<String, Any>(commonParams)
        map["authorization"] = AccountManager.getInstance().getToken()
        val json = JSONObject(map).toString()
        Log.d("StoreBridge", "用户信息获取完成，返回数据长度：${json.length}")
        handler.complete(json)
    }

    /**
     * Resolves an `ACTION_VIEW` intent for the bare scheme: true when some activity can handle it,
     * and false on any exception.
     */
    fun isWeixinInstalled(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("weixin://")
            }
            intent.resolveActivity(context.packageManager) != null
        } catch (e: Exception) {
            false
        }
    }

}
