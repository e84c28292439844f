/*
 * Posts a JD Pay WAP form built from the charge credential into a WebView, and ends the payment
 * when the flow reaches the merchant's success or fail URL. handleCharge reads those two URLs from
 * extra. It turns every credential field except channelUrl into encoded key=value pairs and posts
 * them as the body to channelUrl, or to a default JD Pay address. The client hides the progress
 * bar on each finished page and reports or records success when a success URL starts loading. On
 * intercepted navigation it finishes with success or fail and destroys the WebView. successUrl and
 * failUrl are filled by handleCharge, so it must run before the client sees any page.
 */
package pay.wap

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.pingplusplus.android.BasePayment
import com.pingplusplus.android.PingppLog
import com.pingplusplus.android.WebViewEx
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 京东钱包（WAP网站支付）支付逻辑
 */
internal class JdpayWapPayment(
    activity: Activity?,
    data: JSONObject?
) : BasePayment(
    activity!!, data!!
) {
    /**
     * Prefix that marks a successful payment, checked both when a page starts and on intercepted
     * navigation.
     */
    private var successUrl: String? = null
    /**
     * Matched exactly against intercepted URLs to end the payment as failed.
     */
    private var failUrl: String? = null
    /**
     * Prefix of the JD Pay result page; navigating to it clears paymentPending.
     */
    private val payResultUrl = "https://h5pay.jd.com/jdpay/payResult?"

    override fun handleCharge(chargeJson: JSONObject) {
        channel = "jdpay_wap"
        val extra = chargeJson.optJSONObject("extra")
        successUrl = extra.optString("success_url")
        failUrl = extra.optString("fail_url")
        val credential = chargeJson.getJSONObject("credential")
        val jdpayWapCharge = credential.getJSONObject("jdpay_wap")

        PingppLog.d("PaymentActivity start jdpay_wap credential : $credential")
        val payData: MutableList<String?> = ArrayList()
        // Default post target, replaced when the credential carries a channelUrl field.
        var urlPrefix = "https://m.jdpay.com/wepay/web/pay"
        val keys = jdpayWapCharge.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // channelUrl is the target address, so it is kept out of the posted body.
            if ("channelUrl" == key) {
                urlPrefix = jdpayWapCharge.getString(key)
                continue
            }
            val pair: MutableList<String?> = ArrayList()
            pair.add(key)
            try {
                pair.add(URLEncoder.encode(jdpayWapCharge.getString(key), "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            payData.add(TextUtils.join("=", pair))
        }
        // No fields other than channelUrl means nothing to post, so the payment ends as
        // invalid_credential.
        if (payData.size == 0) {
            paymentActivity.finishWithError("fail", "invalid_credential")
            return
        }
        // E.g. fields merchant=M1, amount=100 and a channelUrl give the body
        // "merchant=M1&amount=100", in the JSONObject's key order.
        val payParam = TextUtils.join("&", payData)
        // Kotlin's toByteArray encodes the already URL-encoded body as UTF-8.
        postUrl(urlPrefix, payParam.toByteArray())
    }

    override fun initWebView() {
        webView!!.webViewClient = JdpayWebViewClient()
    }

    internal inner class JdpayWebViewClient : WebViewEx.Client() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (successUrl != null && url.startsWith(
                    successUrl!!
                )
            ) {
                // Without channelReady the success is only stored in status and payResult for
                // later reporting.
                if (channelReady) {
                    paymentActivity.finishWithStatus("success")
                } else {
                    paymentActivity.status = "success"
                    payResult = true
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A success prefix match finishes the payment, destroys the WebView and nulls the
            // field; returning true stops the WebView from loading that URL.
            if (url.startsWith(successUrl!!)) {
                paymentActivity.finishWithStatus("success")
                webView!!.destroy()
                webView = null
                PingppLog.d("jdPay success")
                return true
            } else if (url == failUrl) {
                paymentActivity.finishWithStatus("fail")
                webView!!.destroy()
                webView = null
                PingppLog.d("jdPay fail")
                return true
            } else if ("https://www.jdpay.com/" == url) {
                // Loaded here, then still handed to the default handling below.
                loadUrl(url)
            } else if (url.startsWith(payResultUrl)) {
                // Reaching the result page clears paymentPending but still lets the base client
                // handle the URL.
                paymentPending = false
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    companion object {
    }
}
