/*
 * Takes purchase requests from the H5 page through a JavaScript interface, checks that the chosen
 * wallet app is installed, and passes the package and method to PaymentViewModel.requestPayment.
 * The page's completion handler is held in pendingCallback until the view model's uiState reports
 * a final status. initialize must run with both viewModel and lifecycleOwner present, otherwise no
 * status ever reaches the handler. Each final status answers the page with a fixed string and
 * posts a matching Outcome on the default EventBus.
 */
package com.cyvonex.payment

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.outcome.Outcome
import app.util2.AppContext
import com.cyvonex.payment.bean.PaymentStatus
import com.cyvonex.payment.presentation.viewmodel.PaymentViewModel
import com.cyvonex.payment.util.AppDetectionUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * 商店支付桥接类
 * 负责处理H5页面的支付请求
 */
class StoreBridge(
   private val viewModel: PaymentViewModel? = null, // 用于处理支付请求
   private val lifecycleOwner: LifecycleOwner? = null,
) {

   /**
    * Holds one handler at a time; a second purchase before the first finishes replaces it, and the
    * earlier handler is never completed.
    */
   private var pendingCallback: CompletionHandler<String>? = null

   /**
    * 检查特定支付方式是否已安装
    */
   private fun isPaymentMethodInstalled(payMethod: String): Boolean {
      Log.d("StoreBridge", "检查支付方式：$payMethod")
      // "wx" and "wxpay" both check WeChat; any other string counts as not installed.
      when (payMethod) {
         "alipay" -> {
            val isInstalled = AppDetectionUtil.isAlipayInstalled(AppContext.getAppContext())
            Log.d("StoreBridge", "支付宝支付检查结果：$isInstalled")
            return isInstalled
         }

         "wx", "wxpay" -> {
            val isInstalled = AppDetectionUtil.isWeChatInstalled(AppContext.getAppContext())
            Log.d("StoreBridge", "微信支付检查结果：$isInstalled")
            return isInstalled
         }

         else -> {
            Log.w("StoreBridge", "不支持的支付方式：$payMethod")
            return false
         }
      }
   }

   /**
    * 处理支付状态变更并执行回调
    */
   private fun onPaymentStatusChanged(status: PaymentStatus, errorMessage: String?) {
      when (status) {
         PaymentStatus.SUCCESS -> {
            Log.d("StoreBridge", "支付成功")
            // The handler is completed and then cleared, so a repeated SUCCESS emission finds null
            // and does not answer the page again, though the EventBus post still happens.
            pendingCallback?.complete("purchase_success")
            pendingCallback = null
            EventBus.getDefault().post(Outcome.Success("purchase_success"))
         }

         PaymentStatus.FAILED -> {
            Log.d("StoreBridge", "支付失败: ${errorMessage}")
            pendingCallback?.complete("purchase_failed")
            pendingCallback = null
            // Listeners get the view model's error text when there is one, and "purchase_failed"
            // otherwise.
            EventBus.getDefault().post(Outcome.Failed(errorMessage ?: "purchase_failed"))
         }

         PaymentStatus.CANCELLED -> {
            Log.d("StoreBridge", "支付取消")
            pendingCallback?.complete("purchase_cancelled")
            pendingCallback = null
            EventBus.getDefault().post(Outcome.Cancel("purchase_cancelled"))
         }

         // Intermediate states only log and leave the handler waiting.
         PaymentStatus.REQUESTING -> {
            Log.d("StoreBridge", "正在生成支付订单...")
         }

         PaymentStatus.PAYING -> {
            Log.d("StoreBridge", "正在支付...")
         }

         PaymentStatus.VERIFYING -> {
            Log.d("StoreBridge", "正在验证支付结果...")
         }

         else -> {}
      }
   }

   /**
    * 初始化支付状态监听
    */
   fun initialize() {
      Log.d("StoreBridge", "初始化StoreBridge")
      if (viewModel != null && lifecycleOwner != null) {
         // 使用lifecycleScope正确地绑定生命周期
         lifecycleOwner.lifecycleScope.launch {
            // The collector runs for as long as the owner's lifecycleScope; calling initialize
            // twice starts two collectors.
            viewModel.uiState.collect { state ->
               onPaymentStatusChanged(state.paymentStatus, state.errorMessage)
            }
         }
         Log.d("StoreBridge", "StoreBridge初始化完成，已设置支付状态监听")
      } else {
         Log.w("StoreBridge", "StoreBridge初始化失败：PaymentViewModel或LifecycleOwner为空")
      }
   }

   /**
    * 支付方法
    */
   @JavascriptInterface
   fun purchase(args: Any?, it: CompletionHandler<String>?) {
      try {
         pendingCallback = it

         Log.d("StoreBridge", "purchase，args：$args")
         // args must be a JSONObject with a numeric packageId and a string payMethod; a failed
         // cast or a missing key throws, and the catch below answers "purchase_failed".
         val packageId = (args as JSONObject).getLong("packageId")
         val payMethod = (args as JSONObject).getString("payMethod")

         // An uninstalled or unsupported method fails at once, without calling the view model.
         if (!isPaymentMethodInstalled(payMethod)) {
            pendingCallback?.complete("purchase_failed")
         } else {
            Log.d("StoreBridge", "开始支付: packageId=$packageId, payMethod=$payMethod,")
            // 如果有ViewModel可用，使用它来处理支付
            if (viewModel != null) {
               // The outcome arrives later through the collector started in initialize.
               viewModel.requestPayment(packageId, payMethod)
            } else {
               // 没有ViewModel时，返回错误
               Log.w("StoreBridge", "PaymentViewModel未传入，请确保Fragment使用@AndroidEntryPoint并正确传入ViewModel")
               pendingCallback?.complete("purchase_failed")
               pendingCallback = null
            }
         }
      } catch (e: Exception) {
         Log.e("StoreBridge", "支付请求异常", e)
         pendingCallback?.complete("purchase_failed")
         pendingCallback = null
      }
   }

}
