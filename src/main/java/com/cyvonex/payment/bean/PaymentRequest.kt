package com.cyvonex.payment.bean

/**
 * 支付请求数据类
 * 用于封装支付请求参数
 */
data class PaymentRequest(
   val packageId: Long,           // 套餐包ID
   val payMethod: String,        // 支付方式：alipay/wx
   val channel: String,          // 支付渠道
)
