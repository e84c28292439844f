package com.cyvonex.payment.bean

/**
 * 支付结果验证请求
 */
data class VerifyRequest(
    /** 订单号 */
    val orderNo: String,
    
    /** 环境类型 */
    val envType: String,
    
    /** 支付方式 */
    val payMethod: String,
    
    /** 交易ID */
    val transactionId: String,
    
    /** 交易状态 */
    val transactionStatus: String,
    
    /** 套餐ID */
    val packageId: Long
)
