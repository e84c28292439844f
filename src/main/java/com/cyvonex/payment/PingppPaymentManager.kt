/*
 * Starts a Ping++ payment from a charge JSON string and routes the activity result back through
 * PaymentResultHandler. pay checks the string, registers the callback with the handler, then calls
 * Pingpp.createPayment. The host Activity must forward its activity results to
 * handleActivityResult so that request code 1010 reaches the handler. The second pay overload
 * wraps a SimplePaymentCallback, collapsing every outcome into a boolean plus either a result or a
 * message.
 */
package com.cyvonex.payment

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.pingplusplus.android.Pingpp
import org.json.JSONException
import org.json.JSONObject

/**
 * Ping++ 支付管理工具类
 */
object PingppPaymentManager {
    
    /**
     * 处理支付结果回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored and leave the pending callback in place.
        when (requestCode) {
            1010 -> {
                PaymentResultHandler.handlePaymentResult(resultCode, data)
            }
        }
    }
    
    /**
     * 启动支付
     * @param activity 当前Activity
     * @param chargeString 支付凭证字符串
     * @param callback 支付结果回调
     */
    fun pay(activity: Activity, chargeString: String, callback: PaymentCallback) {
        // 验证支付凭证
        if (chargeString.isBlank()) {
            // Blank input, including whitespace only, fails with -1002 before any JSON parsing.
            callback.onPaymentFailure(-1002, "Invalid charge string")
            return
        }
        
        // The callback is registered only after validation passes, so early failures are reported
        // directly and never reach PaymentResultHandler.
        try {
            // 验证JSON格式和支付渠道
            val jsonObject = JSONObject(chargeString)
            // A charge with no channel key passes; only a present but empty channel value is
            // rejected with -1004.
            if (jsonObject.has("channel")) {
                val channel = jsonObject.optString("channel", "")
                if (channel.isNullOrEmpty()) {
                    callback.onPaymentFailure(-1004, "Payment channel not supported")
                    return
                }
            }
            
            // 设置回调
            PaymentResultHandler.setCallback(callback)
            
            // 启动支付
            Pingpp.createPayment(activity, chargeString)
        } catch (e: JSONException) {
            Log.d("pingpp","Invalid charge string: ${e.message}")
            // Malformed JSON reports -1002, the same code as blank input, with the parser message
            // appended.
            callback.onPaymentFailure(-1002, "Invalid charge format: ${e.message}")
        } catch (e: Exception) {
            Log.d("pingpp","Payment failed: ${e.message}")
            // Any other exception reports -9999; if createPayment threw, the handler still holds
            // the registered callback.
            callback.onPaymentFailure(-9999, "Payment error: ${e.message}")
        }
    }
    
    /**
     * 启动支付（兼容简单回调）
     * @param activity 当前Activity
     * @param chargeString 支付凭证字符串
     * @param callback 简单支付结果回调
     */
    fun pay(activity: Activity, chargeString: String, callback: SimplePaymentCallback) {
        // Success passes the PaymentResult object as the second argument, while cancel and failure
        // pass strings, so the receiver must check its type.
        pay(activity, chargeString, object : PaymentCallback {
            override fun onPaymentSuccess(result: PaymentResult) {
                callback.onPaymentComplete(true, result)
            }
            
            override fun onPaymentCancel() {
                callback.onPaymentComplete(false, "User canceled")
            }
            
            override fun onPaymentFailure(errorCode: Int, errorMessage: String) {
                // Example: code -1002 with message "Invalid charge string" arrives as
                // "Error(-1002): Invalid charge string".
                callback.onPaymentComplete(false, "Error($errorCode): $errorMessage")
            }
        })
    }
    

}
