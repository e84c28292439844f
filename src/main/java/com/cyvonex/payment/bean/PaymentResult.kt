package com.cyvonex.payment.bean

/**
 * 支付结果数据类
 * 用于封装支付操作的最终结果
 */
data class PaymentResult(
   val isSuccess: Boolean,        // 是否支付成功
   val orderNo: String? = null,  // 订单号
   val transactionId: String? = null, // 交易ID
   val payMethod: String? = null, // 支付方式
   val message: String? = null,   // 结果消息
   val errorCode: String? = null, // 错误码（如果有）
   val timestamp: Long = System.currentTimeMillis() // 时间戳
)
