/*
 * Builds request beans from plain arguments, calls PaymentDataSource and returns each result as a
 * cold Flow that emits one value on Dispatchers.IO. Nothing is sent until the Flow is collected,
 * and each collection sends a new request. A null result becomes a plain Exception.
 * PaymentException from the data source reaches the collector unchanged.
 */
package com.cyvonex.payment.data.repository

import com.cyvonex.payment.bean.PaymentRequest
import com.cyvonex.payment.bean.PaymentResponse
import com.cyvonex.payment.bean.VerifyRequest
import com.cyvonex.payment.bean.VerifyResponse
import com.cyvonex.payment.data.datasource.PaymentDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 支付仓库
 * 
 * 职责：
 * - 作为数据层的统一入口
 * - 协调远程数据源
 */
class PaymentRepository @Inject constructor(
    private val dataSource: PaymentDataSource
) {
    fun generatePaymentIntent(packageId: Long, payMethod: String, channel: String = "ANDROID"): Flow<PaymentResponse> = flow {
        // The arguments are positional, so their order must match PaymentRequest's constructor.
        val request = PaymentRequest(packageId, payMethod, channel)
        val response = dataSource.generatePaymentIntent(request)
        if (response != null) {
            emit(response)
        } else {
            // The collector gets an error instead of an empty Flow.
            throw Exception("支付意图生成失败")
        }
    }.flowOn(Dispatchers.IO)

    fun verifyPayment(
        orderNo: String,
        envType: String,
        payMethod: String,
        packageId: Long,
        transactionId: String,
        transactionStatus: String = "SUCCESS"
    ): Flow<VerifyResponse> = flow {
        // packageId comes last here, after transactionStatus, unlike in this method's own
        // parameter list. These arguments are positional, so reordering them would pass values
        // into the wrong fields.
        val request = VerifyRequest(orderNo, envType, payMethod, transactionId, transactionStatus, packageId)
        val response = dataSource.verifyPayment(request)
        if (response != null) {
            emit(response)
        } else {
            throw Exception("支付验证失败")
        }
    }.flowOn(Dispatchers.IO)
}
