package com.cyvonex.payment.data.datasource

/**
 * 支付异常
 */
class PaymentException(message: String, cause: Throwable? = null) : Exception(message, cause)
