package com.cyvonex.payment.bean

// ==================== UI 状态 ====================

/**
 * 支付界面 UI 状态
 * 
 * 包含界面所需的所有状态信息
 */
data class PaymentUiState(
    /** 是否正在加载 */
    val isLoading: Boolean = false,
    
    /** 当前支付状态 */
    val paymentStatus: PaymentStatus = PaymentStatus.IDLE,
    
    /** 支付结果 */
    val paymentResult: PaymentResult? = null,
    
    /** 错误消息 */
    val errorMessage: String? = null,
    
    /** 是否可以重试 */
    val canRetry: Boolean = false,
    
    /** 当前套餐ID */
    val currentPackageId: Long? = null,
    
    /** 当前支付方式 */
    val currentPayMethod: String? = null,
    
    /** 当前交易ID */
    val currentTransactionId: String? = null,
    
    /** 最后更新时间 */
    val lastUpdateTime: Long = 0
) {
    /**
     * 是否可以发起支付
     */
    val canPay: Boolean
        get() = paymentStatus == PaymentStatus.IDLE && !isLoading
    
    /**
     * 是否显示错误信息
     */
    val showError: Boolean
        get() = paymentStatus == PaymentStatus.FAILED && errorMessage != null
    
    /**
     * 是否显示加载状态
     */
    val showLoading: Boolean
        get() = isLoading || paymentStatus in listOf(
            PaymentStatus.REQUESTING,
            PaymentStatus.PAYING,
            PaymentStatus.VERIFYING
        )
}
