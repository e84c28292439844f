package com.cyvonex.payment.bean

/**
 * 支付结果验证响应
 */
data class VerifyResponse(
    /** 支付状态 */
    val paymentStatus: String
)
