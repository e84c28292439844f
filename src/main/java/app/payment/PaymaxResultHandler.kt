/*
 * Converts a Paymax payment result into a status string and ends the PaymentActivity through
 * finishWithError on every path, even when the status stays unknown.
 */
package app.payment

import com.pingplusplus.android.PaymentActivity
import com.pingplusplus.android.PingppLog
import com.swwx.paymax.PayResult
import com.swwx.paymax.PaymaxCallback

class PaymaxResultHandler(private var activity: PaymentActivity) : PaymaxCallback{

    override fun b(payResult: PayResult?) {
        when (payResult) {
            null -> {
                reportResult("unknown", null)
            }
            else -> {
                // Starts as unknown, so any code outside the two groups below is reported as
                // unknown.
                var status = "unknown"
                PingppLog.d(payResult.toString())
                when (payResult.code){
                    // == 支付错误码  ==
                    4001, 4002, 4003, 4005, 4202, 4301 -> {
                        status = "fail"
                    }
                    //用户取消
                    4004 -> {
                        status = "cancel"
                    }
                }
                reportResult(status, payResult)
            }
        }
    }

    /**
     * A null result passes only a fixed message. Otherwise the numeric code becomes the error key
     * and the result's text becomes the detail.
     */
    private fun reportResult(status: String, result: PayResult?) {
        when (result){
            null -> activity.finishWithError(status, "result from lakala is null")
            else ->activity.finishWithError(status, result.code.toString(), result.toString())
        }
    }

}
