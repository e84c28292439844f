/*
 * Builds a Yeepay WAP payment URL from a charge and loads it in the payment web view, then watches
 * page navigation to mark the payment successful. handleCharge reads extra.result_url and
 * credential.yeepay_wap, URL-encodes encryptkey and data, picks the test or live host by mode, and
 * posts the URL. PaymentWebViewClient, installed by initWebView, checks started or overridden URLs
 * against result_url and fixed Yeepay result URLs. When the channel is ready it calls
 * finishWithStatus("success"); otherwise it stores payResult and status for later.
 */
package pay.wap

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.BasePayment
import com.pingplusplus.android.PingppLog
import com.pingplusplus.android.WebViewEx
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class YeepayWapPayment(activity: Activity?, chargeJson: JSONObject?) : BasePayment(
    activity!!,
    chargeJson!!
) {
    /**
     * Set by handleCharge; onPageStarted treats any URL that starts with it as a successful
     * return.
     */
    var resultUrl: String? = null

    override fun handleCharge(chargeJson: JSONObject) {
        channel = "yeepay_wap"
        val extra = chargeJson.getJSONObject("extra")
        resultUrl = extra.getString("result_url")
        val credential = chargeJson.getJSONObject("credential")
        val yeepayWap = credential.getJSONObject("yeepay_wap")
        PingppLog.d("PaymentActivity start yeepay_wap credential : $credential")
        var encryptKey: String? = null
        var data: String?
        val merchantaccount = yeepayWap.getString("merchantaccount")
        try {
            // Encoding lets the encrypted values keep characters such as +, / and = when placed in
            // the query string.
            encryptKey = URLEncoder.encode(yeepayWap.getString("encryptkey"), "UTF-8")
            data = URLEncoder.encode(yeepayWap.getString("data"), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            data = null
        }

        var url = "http://mobiletest.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s"
        // Any mode other than exactly "live", including a different letter case, keeps the test
        // host.
        if ("live" == yeepayWap.getString("mode")) {
            url = "https://ok.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s"
        }
        // The three %s placeholders take merchantaccount, encryptKey and data in that order.
        url = String.format(url, merchantaccount, encryptKey, data)
        postUrl(url, null)
    }

    override fun initWebView() {
        webView!!.setWebViewClient(PaymentWebViewClient())
    }


    inner class PaymentWebViewClient : WebViewEx.Client() {

        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            // 判断是否有回调 url 如果有直接走回调
            if (resultUrl != null) {
                if (url.startsWith(resultUrl!!)) {
                    if (channelReady) {
                        paymentActivity.finishWithStatus("success")
                    } else {
                        payResult = true
                        paymentActivity.status = "success"
                    }
                }
            }
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // This prefix sets both status and payResult, while the success URLs below set only
            // status.
            if (url.startsWith("http://shouyin.yeepay.com/nc-cashier-wap/wap/query/result")) {
                paymentActivity.status = "success"
                payResult = true
            }
            if (url.contains("https://ok.yeepay.com/paymobile/query/pay/success?") || url.contains("http://mobiletest.yeepay.com/paymobile/query/pay/success?")) {
                paymentActivity.status = "success"
            }
            // Whether the URL is loaded is left to the base client in every case.
            return super.shouldOverrideUrlLoading(webView, url)
        }
    }
}
