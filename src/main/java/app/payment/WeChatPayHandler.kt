/*
 * Starts the WeChat contract-signing flow from a credential JSON holding pre_entrustweb_id and
 * appid, and returns whether the request was sent. The API object is created on first use and
 * reused by later calls. It is registered with the app id before each request, and responses are
 * only logged.
 */
package app.payment

import android.app.Activity
import com.pingplusplus.android.PingppLog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

class WeChatPayHandler(private var activity: Activity) : IWXAPIEventHandler {

    private var wxApi: IWXAPI? = null

    fun launchWeChatEntrust(data: JSONObject): Boolean {
        try {
            // getString throws JSONException when the key is missing, and the catch turns that
            // into false; an empty value is checked separately.
            val preEntrustPwebId = data.getString("pre_entrustweb_id")
            if (preEntrustPwebId.isEmpty()) {
                PingppLog.d("credential 不正确，未包含正确的 'pre_entrustweb_id'")
                return false
            }

            val appId = data.getString("appid")
            if (appId.isEmpty()) {
                PingppLog.d("credential 不正确，未包含正确的 'appid'")
                return false
            }

            // Keeps the instance built on the first call, so a later, different appid reaches only
            // registerApp, not the factory.
            wxApi = when (wxApi) {
                null -> WXAPIFactory.createWXAPI(activity.applicationContext, appId)
                else -> wxApi
            }

            if (!wxApi!!.isWXAppInstalled) {
                PingppLog.d("微信客户端未安装")
                return false
            }

            /// 注册 app
            wxApi!!.registerApp(appId)

            ///  调起微信客户端免密签约
            val req = WXOpenBusinessWebview.Req()
            req.businessType = 12
            val queryInfoMap = HashMap<String, String>()
            queryInfoMap["pre_entrustweb_id"] = preEntrustPwebId
            req.queryInfo = queryInfoMap
            // True reports only that sendReq accepted the request, not the outcome of the signing.
            return wxApi!!.sendReq(req)
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
    }

    override fun onReq(req: BaseReq) {}

    /**
     * Only logs the code and message; no result reaches the activity from here.
     */
    override fun onResp(resp: BaseResp) {
        PingppLog.d("onResp, resp.errCode: " + resp.errCode + ", resp.errStr: " + resp.errStr)
    }
}
