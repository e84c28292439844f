package com.cyvonex.payment

/**
 * 支付结果数据类
 */
data class PaymentResult(
    val result: String,                           // 支付结果
    val channel: String? = null,                  // 支付渠道
    val orderNo: String? = null,                  // 订单号
    val amount: String? = null,                   // 支付金额
    val extra: Map<String, Any>? = null           // 额外信息
)
