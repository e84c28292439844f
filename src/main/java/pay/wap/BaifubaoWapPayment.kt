/*
 * Builds a Baifubao WAP pay URL from the charge credential and drives a WebView through it,
 * turning page events into a payment status. handleCharge reads the result URL, joins the
 * credential fields into a query string on the credential's url, keeps it in payUrl, then opens a
 * bundled local page. The inner client watches that page: its first finish opens payUrl, and a
 * later return to it ends the payment. Result URLs and wallet pages either set the status to
 * "success" or finish with it. firstLoad and resultUrl are shared with the client, so handleCharge
 * must run before page events arrive.
 */
package pay.wap

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.BasePayment
import com.pingplusplus.android.WebViewEx
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 百度钱包(WAP网站支付)支付逻辑
 */
internal class BaifubaoWapPayment(
    activity: Activity?,
    data: JSONObject?
) : BasePayment(
    activity!!, data!!
) {
    /**
     * Prefix of the merchant's result page, set by handleCharge and matched in onPageStarted.
     */
    private var resultUrl: String? = null
    /**
     * Stays true until the local page first finishes, and decides whether that page opens the pay
     * URL or ends the payment.
     */
    private var firstLoad = true

    override fun handleCharge(chargeJson: JSONObject) {
        channel = "bfb_wap"
        val extra = chargeJson.getJSONObject("extra")
        resultUrl = extra.optString("result_url")
        val credential = chargeJson.getJSONObject("credential")
        val wapCharge = credential.getJSONObject("bfb_wap")
        val url = wapCharge.optString("url")
        val payData: MutableList<String?> = ArrayList()
        val keys = wapCharge.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // The url field is the request base, not a query parameter.
            if ("url" == key) {
                continue
            }
            val pair: MutableList<String?> = ArrayList()
            pair.add(key)
            // Values are URL-encoded as UTF-8, as they travel in the pay URL's query.
            pair.add(URLEncoder.encode(wapCharge.getString(key), "UTF-8"))
            payData.add(TextUtils.join("=", pair))
        }
        // With only the url field present there is nothing to send, so the payment ends as
        // invalid_credential.
        if (payData.size == 0) {
            paymentActivity.finishWithError("fail", "invalid_credential")
            return
        }
        payUrl = url + "?" + TextUtils.join("&", payData)
        // The pay URL is not opened here; the client opens it once this local page finishes.
        postUrl("file:///android_asset/pingpp_web.html", null)
    }

    override fun initWebView() {
        webView!!.webViewClient = PayWebViewClient()
    }

    internal inner class PayWebViewClient : WebViewEx.Client() {
        override fun onPageFinished(view: WebView, url: String) {
            // The local page is loaded first; its first finish opens the pay URL,
            // a later return to it ends the payment with the current status.
            if ("file:///android_asset/pingpp_web.html" == url && firstLoad) {
                firstLoad = false
                webView!!.loadUrl(payUrl.toString())
            } else if ("file:///android_asset/pingpp_web.html" == url && !firstLoad) {
                paymentActivity.finishWithStatus(
                    paymentActivity.status
                )
            } else if ("file:///android_asset/pingpp_web.html" != url) {
                progressBar.visibility = View.GONE
            }

            // A page whose URL ends in #PayResult marks success without finishing the activity.
            if (url.endsWith("#PayResult")) {
                paymentActivity.status = "success"
                payResult = true
            }

            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (resultUrl != null && url.startsWith(
                    resultUrl!!
                )
            ) {
                // Without channelReady the success is only recorded in status and payResult, not
                // reported at once.
                if (channelReady) {
                    paymentActivity.finishWithStatus("success")
                } else {
                    paymentActivity.status = "success"
                    payResult = true
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This wallet transaction page records success, and the m.baifubao.com home page
            // finishes with whatever status is held.
            if ("https://www.baifubao.com/wap/0/wallet/0/transaction/0" == url) {
                paymentActivity.status = "success"
            } else if ("https://m.baifubao.com/" == url) {
                paymentActivity.finishWithStatus(
                    paymentActivity.status
                )
            } else if (url.contains("http://wappass.baidu.com/passport/reg?")) {
                loadUrl(url)
                return true
            } else if (url.contains("http://wappass.baidu.com/passport/getpass?")) {
                loadUrl(url)
                return true
            } else if (url.contains("http://wappass.baidu.com/passport/agreement?")) {
                loadUrl(url)
                return true
            }
            // Other URLs are left to the base client.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
