/*
 * Runs a two-stage payment for a package. First, requestPayment asks the repository for a payment
 * intent, decodes its charge and hands it to PingppPaymentManager. The SDK callback then sends
 * success or failure into handlePaymentResult, which verifies the order through the repository.
 * All progress goes out through one StateFlow of PaymentUiState, and each step copies the previous
 * value, so fields a step does not touch carry over. The status moves through REQUESTING, PAYING
 * and VERIFYING, then ends as SUCCESS, FAILED or CANCELLED. cancelPayment, clearError and
 * resetPaymentState let the UI change or clear that state afterwards.
 */
package com.cyvonex.payment.presentation.viewmodel

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.AppContext
import com.cyvonex.payment.PaymentCallback
import com.cyvonex.payment.PingppPaymentManager
import com.cyvonex.payment.bean.PaymentResponse
import com.cyvonex.payment.bean.PaymentResult
import com.cyvonex.payment.bean.PaymentStatus
import com.cyvonex.payment.bean.PaymentUiState
import com.cyvonex.payment.data.repository.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val repository: PaymentRepository
) : ViewModel() {

    /**
     * This writable state is private, and the UI sees only the read-only view below, so every
     * state change happens inside this class.
     */
    private val mutableUiState = MutableStateFlow(PaymentUiState())
    val uiState: StateFlow<PaymentUiState> = mutableUiState.asStateFlow()

    // 选择商品并支付
    fun requestPayment(packageId: Long, payMethod: String) {
        // The work runs in viewModelScope, so the request and its collection stop when the
        // ViewModel is cleared. Exceptions thrown while building or collecting the intent flow
        // reach handleError.
        viewModelScope.launch {
            try {
                // The package and method are stored before any response arrives, so handleError
                // and cancelPayment can still report them if the request fails early.
                mutableUiState.value = mutableUiState.value.copy(
                    isLoading = true,
                    paymentStatus = PaymentStatus.REQUESTING,
                    errorMessage = null,
                    currentPackageId = packageId,
                    currentPayMethod = payMethod,
                    lastUpdateTime = System.currentTimeMillis()
                )
                // Every value this flow emits starts a separate SDK payment, and all of them write
                // to the same state.
                repository.generatePaymentIntent(
                    packageId = packageId,
                    payMethod = payMethod
                ).collect { response ->
                    mutableUiState.value = mutableUiState.value.copy(
                        paymentStatus = PaymentStatus.PAYING,
                    )

                    // The SDK payment screen is launched from whatever activity ActivityTracker
                    // reports as on top, not from a context owned by this ViewModel.
                    val topAct = ActivityTracker.getTopActivity();
                    // The charge arrives Base64 encoded. It is decoded with DEFAULT flags and
                    // turned into a String using the platform default charset. Malformed input
                    // makes Base64.decode throw IllegalArgumentException, which lands in
                    // handleError.
                    val chargeObj = String(Base64.decode(response.chargeObj, Base64.DEFAULT))
                    PingppPaymentManager.pay(topAct, chargeObj, object : PaymentCallback {
                        // The SDK's own result object is ignored. Success is decided by which
                        // callback fires, and the data sent for verification comes from the intent
                        // response.
                        override fun onPaymentSuccess(result: com.cyvonex.payment.PaymentResult) {
                            handlePaymentResult(true, response, payMethod)
                        }

                        // The SDK error code and message are dropped here, so the UI always shows
                        // the generic failure text set in handlePaymentResult.
                        override fun onPaymentFailure(error: Int, errorMessage: String) {
                            handlePaymentResult(false, response, payMethod)
                        }

                        // A cancel ends the flow with no verification, and paymentResult keeps
                        // whatever value it held before.
                        override fun onPaymentCancel() {
                            mutableUiState.value = mutableUiState.value.copy(
                                isLoading = false,
                                paymentStatus = PaymentStatus.CANCELLED,
                                lastUpdateTime = System.currentTimeMillis()
                            )
                        }
                    })

                }
            } catch (e: Exception) {
                // Only failures raised before or during collection of the intent flow come here.
                // SDK callback outcomes arrive later, outside this try block.
                handleError(e)
            }
        }
    }

    // 处理错误
    private fun handleError(e: Throwable) {
        // The state is read once, so the transaction id and method in the result both come from
        // the same snapshot.
        val currentState = mutableUiState.value
        val paymentResult = PaymentResult(
            isSuccess = false,
            transactionId = currentState.currentTransactionId,
            payMethod = currentState.currentPayMethod,
            message = e.message ?: "支付异常",
            errorCode = "REQUEST_FAILED"
        )

        // canRetry tells the UI it may call requestPayment again, using the package and method
        // still stored in state.
        mutableUiState.value = currentState.copy(
            isLoading = false,
            paymentStatus = PaymentStatus.FAILED,
            paymentResult = paymentResult,
            errorMessage = e.message ?: "支付请求失败",
            canRetry = true,
            lastUpdateTime = System.currentTimeMillis()
        )
    }

    // 处理支付结果
    private fun handlePaymentResult(
        isSuccess: Boolean,
        response: PaymentResponse,
        payMethod: String
    ) {
        // SDK callbacks arrive outside the coroutine that started the payment, so a new coroutine
        // is launched to run the suspendable verification.
        viewModelScope.launch {
            if (!isSuccess) {
                // On SDK failure, verification is skipped and the status goes straight to FAILED.
                mutableUiState.value = mutableUiState.value.copy(
                    isLoading = false,
                    paymentStatus = PaymentStatus.FAILED,
                    paymentResult = PaymentResult(false, payMethod = payMethod, message = "支付失败", errorCode = "PAYMENT_FAILED"),
                    errorMessage = "支付失败",
                    canRetry = true,
                    lastUpdateTime = System.currentTimeMillis()
                )
                return@launch
            }

            // 验证订单
            mutableUiState.value = mutableUiState.value.copy(
                paymentStatus = PaymentStatus.VERIFYING,
                lastUpdateTime = System.currentTimeMillis()
            )
            try {
                // envType is "PROD" only when AppContext.isProd() returns true, and "TEST"
                // otherwise. The order number, package and transaction ids come from the intent
                // response, not from the current state.
                repository.verifyPayment(
                    orderNo = response.orderNo,
                    envType = if (AppContext.isProd()) "PROD" else "TEST",
                    payMethod = payMethod,
                    packageId = response.packageId,
                    transactionId = response.transactionId
                ).collect { verifyResponse ->
                    if (verifyResponse.paymentStatus == "SUCCESS") {
                        // Only the exact string "SUCCESS" counts as verified. Any other value, for
                        // example "PENDING", takes the else branch.
                        mutableUiState.value = mutableUiState.value.copy(
                            isLoading = false,
                            paymentStatus = PaymentStatus.SUCCESS,
                            paymentResult = PaymentResult(
                                isSuccess = true,
                                response.orderNo,
                                response.transactionId,
                                payMethod,
                                message = "支付成功"
                            ),
                            lastUpdateTime = System.currentTimeMillis()
                        )
                    } else {
                        // The result records the SDK outcome while the status is FAILED, and
                        // errorMessage carries the server's status string. canRetry is not set
                        // here, so it keeps its earlier value.
                        mutableUiState.value = mutableUiState.value.copy(
                            isLoading = false,
                            paymentStatus = PaymentStatus.FAILED,
                            paymentResult = PaymentResult(true, response.orderNo, response.transactionId, payMethod, message = "支付成功，验证中断"),
                            errorMessage = "支付成功但验证失败: verifyResponse= ${verifyResponse.paymentStatus}",
                            lastUpdateTime = System.currentTimeMillis()
                        )
                    }
                }
            } catch (e: Exception) {
                // 支付成功但验证失败
                mutableUiState.value = mutableUiState.value.copy(
                    isLoading = false,
                    paymentStatus = PaymentStatus.FAILED,
                    paymentResult = PaymentResult(true, response.orderNo, payMethod = payMethod, message = "支付成功，验证中断"),
                    errorMessage = "支付成功但验证失败: ${e.message}",
                    lastUpdateTime = System.currentTimeMillis()
                )
            }
        }
    }

    // 取消支付
    fun cancelPayment() {
        // This only changes state. It does not notify PingppPaymentManager or stop a running
        // request coroutine, so a callback that arrives later can overwrite CANCELLED.
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            paymentStatus = PaymentStatus.CANCELLED,
            paymentResult = PaymentResult(
                isSuccess = false,
                transactionId = mutableUiState.value.currentTransactionId,
                payMethod = mutableUiState.value.currentPayMethod,
                message = "用户取消支付",
                errorCode = "CANCELLED"
            ),
            errorMessage = null,
            canRetry = true,
            lastUpdateTime = System.currentTimeMillis()
        )
    }

    // 清除错误
    fun clearError() {
        // paymentStatus and paymentResult stay as they are, so a FAILED state remains visible
        // without its message.
        mutableUiState.value = mutableUiState.value.copy(
            errorMessage = null,
            lastUpdateTime = System.currentTimeMillis()
        )
    }

    // 重置支付状态
    fun resetPaymentState() {
        // Everything is reset to defaults, including the stored package, method and transaction id
        // that handleError and cancelPayment read.
        mutableUiState.value = PaymentUiState()
    }

    // 获取状态描述
    fun getStatusDescription(): String {
        // The status is read once at call time, so the text does not update on its own; callers
        // must call again after uiState changes. Because this when expression has no else, adding
        // a new PaymentStatus value forces this mapping to be updated.
        return when (mutableUiState.value.paymentStatus) {
            PaymentStatus.IDLE -> "准备支付"
            PaymentStatus.REQUESTING -> "正在生成支付订单..."
            PaymentStatus.PAYING -> "正在支付..."
            PaymentStatus.VERIFYING -> "正在验证支付结果..."
            PaymentStatus.SUCCESS -> "支付成功"
            PaymentStatus.FAILED -> "支付失败"
            PaymentStatus.CANCELLED -> "支付取消"
        }
    }

}
