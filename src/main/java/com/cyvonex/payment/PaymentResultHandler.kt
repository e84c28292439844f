/*
 * Keeps at most one pending PaymentCallback and turns an Intent returned by the payment screen
 * into one call on it. setCallback must run before handlePaymentResult. Each handled result clears
 * the callback, so a later result with no new setCallback is ignored.
 */
package com.cyvonex.payment

import android.content.Intent

/**
 * 支付结果处理器 - 单例模式
 * 处理支付结果回调
 */
object PaymentResultHandler {
    
    /**
     * Shared by both methods; calling setCallback again before a result arrives replaces the
     * earlier callback, which then never hears back.
     */
    private var pendingCallback: PaymentCallback? = null
    
    /**
     * 处理支付结果
     * @param resultCode Activity结果码
     * @param data Intent数据
     */
    fun handlePaymentResult(resultCode: Int, data: Intent?) {
        // With no pending callback, the result is dropped without any call.
        val callback = pendingCallback ?: return
        
        try {
            // A missing Intent, missing extras or missing key all become "unknown", which falls
            // into the failure branch.
            val result = data?.extras?.getString("pay_result", "unknown") ?: "unknown"
            val errorMsg = data?.extras?.getString("error_msg") ?: ""
            
            // Only "success" reports success, "cancel" and "user_cancel" report a cancel, and any
            // other value fails with code -9999.
            when (result) {
                "success" -> {
                    callback.onPaymentSuccess(
                        PaymentResult(
                            result = result,
                            extra = if (errorMsg.isNotEmpty()) mapOf("message" to errorMsg) else null
                        )
                    )
                }
                "cancel", "user_cancel" -> {
                    callback.onPaymentCancel()
                }
                else -> {
                    val errorMessage = if (errorMsg.isNotEmpty()) errorMsg else "Unknown payment error"
                    callback.onPaymentFailure(-9999, errorMessage)
                }
            }
        } catch (e: Exception) {
            callback.onPaymentFailure(-9999, "Handle result error: ${e.message}")
        } finally {
            // 清除回调引用
            pendingCallback = null
        }
    }
    
    /**
     * 设置支付回调
     * @param callback 支付回调接口
     */
    fun setCallback(callback: PaymentCallback) {
        pendingCallback = callback
    }
}
