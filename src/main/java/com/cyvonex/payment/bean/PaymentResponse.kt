package com.cyvonex.payment.bean

/**
 * 支付响应数据类
 * 用于封装支付接口的响应数据
 */
data class PaymentResponse(
   val packageId: Long,           // 套餐包ID
   val packageName: String,       // 套餐包名称
   val orderNo: String,          // 订单号
   val transactionId: String,    // 交易ID
   val chargeObj: String,        // 支付对象
)
