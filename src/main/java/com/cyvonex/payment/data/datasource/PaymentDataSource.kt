/*
 * Runs both payment calls on the IO dispatcher. Each one blocks until the first value of the
 * service's returned stream arrives, then returns that response's data field, which may be null.
 * Any exception from the call or from the wait is rethrown as PaymentException. The exception's
 * message names the failed step and keeps the original as its cause, so callers only need to
 * handle one exception type.
 */
package com.cyvonex.payment.data.datasource

import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.cyvonex.payment.bean.PaymentRequest
import com.cyvonex.payment.bean.PaymentResponse
import com.cyvonex.payment.bean.VerifyRequest
import com.cyvonex.payment.bean.VerifyResponse
import com.cyvonex.payment.net.PayService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付远程数据源
 * 
 * 职责：
 * - 处理网络请求
 * - 数据解析
 * - 错误处理
 */
class PaymentDataSource @Inject constructor(
    private val payService: PayService
) {
    suspend fun generatePaymentIntent(request: PaymentRequest): PaymentResponse? =
        withContext(Dispatchers.IO) {
            try {
                val response = payService.generatePaymentIntent(request)
                // Blocking is acceptable only because withContext has moved this work onto an IO
                // thread.
                val body: BaseResponse<PaymentResponse> = response.blockingFirst()
                body.data
            } catch (e: Exception) {
                // The original exception's message goes into the new text, so a null message shows
                // as "null".
                throw PaymentException("网络请求失败: ${e.message}", e)
            }
        }

    suspend fun verifyPayment(request: VerifyRequest): VerifyResponse? =
        withContext(Dispatchers.IO) {
            try {
                val response = payService.verifyPayment(request)
                // The data field is passed on as it is. Turning a null result into an error is
                // left to the caller.
                val body: BaseResponse<VerifyResponse> = response.blockingFirst()
                body.data
            } catch (e: Exception) {
                throw PaymentException("验证支付请求失败: ${e.message}", e)
            }
        }
}
