/*
 * Turns the integer result code from the wallet open-pay callback into a finish call on the given
 * PaymentActivity, with a status and an error key.
 */
package app.payment

import com.cmcc.wallet.openpay.MocamOpenPayListener
import com.pingplusplus.android.PaymentActivity

class OpenPayResultListener(private val activity: PaymentActivity) : MocamOpenPayListener {

    override fun a(code: Int, message: String, data: String) {
        // Codes 0, -1, -2 and -3 map to success, cancel and two failure keys. Any other code
        // finishes as unknown with an empty key. Data is forwarded only for the failure and
        // unknown cases.
        when (code) {
            // 支付成功
            0 -> activity.finishWithStatus(
                "success"
            )
            // 用户取消
            -1 -> activity.finishWithError(
                "cancel",
                "user_cancelled"
            )
            // 客户端需要升级
            -3 -> activity.finishWithError(
                "fail",
                "cmpay_app_need_upgrade",
                data
            )
            // 客户端未安装
            -2 -> activity.finishWithError(
                "fail",
                "cmpay_app_not_installed",
                data
            )
            else -> activity.finishWithError("unknown", "", data)
        }
    }
}
