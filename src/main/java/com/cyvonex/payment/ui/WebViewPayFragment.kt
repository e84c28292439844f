/*
 * Shows a store page in a WebView and links it to payment logic through DSBridge. onCreate reads
 * the url argument and gets the activity-scoped PaymentViewModel. initView wires the back button
 * and runs initDWebView, which applies settings, registers the "store" and "common" bridge
 * objects, installs the WebViewClient, loads the page and starts collecting payment state. The
 * loading overlay combines two flags: isWebViewLoading, driven by page callbacks, and the view
 * model's isLoading. Main-frame load failures hide the page and open a dialog that can retry.
 */
package com.cyvonex.payment.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.melderio.cyvonex.engine.language.R
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.cyvonex.payment.StoreBridge
import com.cyvonex.payment.databinding.FragmentWebviewPayBinding
import com.cyvonex.payment.presentation.viewmodel.PaymentViewModel
import bridge.StoreBridge2
import app.dialog.CommonDialog
import app.util2.AppContext
import app.util2.Logger
import kotlinx.coroutines.launch
import webview.setupDWebView
import dagger.hilt.android.AndroidEntryPoint

/**
 * WebView支付Fragment
 */
@AndroidEntryPoint
class WebViewPayFragment : Hilt_WebViewPayFragment() {

    companion object {
        const val TAG = "WebViewPayFragment"

        /**
         * Loaded when the url argument is missing or empty.
         */
        const val DEFAULT_URL = "https://shop.example/store/"

        fun newInstance(): WebViewPayFragment = WebViewPayFragment()
    }

    private var _binding: FragmentWebviewPayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance the activity
     * and StoreBridge use.
     */
    private var paymentViewModel: PaymentViewModel? = null
    /**
     * Empty when the argument is absent or null. For example, PayActivity without a url extra
     * gives "" here, and DEFAULT_URL is loaded.
     */
    private var webUrl:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewModel
        paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // 获取URL参数
        webUrl = arguments?.getString("url") ?: ""
    }

    // WebView加载状态
    private var isWebViewLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the host activity's LayoutInflater, not the one passed in, and does not
        // attach to container.
        _binding = FragmentWebviewPayBinding.inflate(LayoutInflater.from (requireActivity()), container, false)
        return binding.root
    }

    override fun getLayoutContentId(): Int = com.cyvonex.payment.R.layout.fragment_webview_pay

    override fun initData() {

    }

    override fun initView(parent: View?) {
        // Finishes the whole host activity, not just this fragment. showErrorDialog shows the
        // button and hideErrorDialog hides it again.
        binding.btnBack.setOnClickListener {
            activity?.finish()
        }
        initDWebView()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initDWebView() {
        binding.webview.setupDWebView(requireContext())

        // 基本设置
        setupBasicWebViewSettings()

        // 配置DSBridge
        initDSBridge()

        // 设置WebViewClient
        binding.webview.webViewClient = createWebViewClient()

        // 设置错误处理
        setupErrorHandling()

        // 加载URL
        val loadUrl = webUrl.ifEmpty { DEFAULT_URL }
        // Settings, bridge objects and the client are installed before this call, so the first
        // load already reports to createWebViewClient's callbacks.
        binding.webview.loadUrl(loadUrl)

        // 观察支付状态
        observePaymentState()
    }

    /**
     * 设置WebView基本配置
     */
    private fun setupBasicWebViewSettings() {
        val webSettings: WebSettings = binding.webview.settings
        // LOAD_NO_CACHE keeps loads from being served out of the cache. A textZoom of 100 keeps
        // page text at its own size whatever the system font scale is.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.textZoom = 100
    }

    /**
     * 初始化DSBridge
     */
    private fun initDSBridge() {
        // 创建Store模块
        val storeBridge = StoreBridge(paymentViewModel,this)

         // 初始化Store模块
        storeBridge.initialize()

        // 添加JavaScript对象到WebView
        binding.webview.addJavascriptObject(storeBridge, "store")

        // 初始化Common模块
        val commonBridge = StoreBridge2()
        // Page scripts reach the two objects under the namespaces "store" and "common";
        // StoreBridge also holds this fragment and the view model.
        binding.webview.addJavascriptObject(commonBridge, "common")
        Log.d(TAG, "DSBridge初始化完成")
    }

    /**
     * 创建WebViewClient
     */
    private fun createWebViewClient() = object : WebViewClient() {
        // Clears only the page half of the loading state; the overlay stays up while the view
        // model still reports isLoading.
        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d(TAG, "onPageFinished")
            hideLoadingView()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d(TAG, "onPageStarted")
            // showErrorDialog set the WebView to GONE, so this makes it visible again when a
            // retry's reload starts a new load; hideErrorDialog also hides the back button.
            binding.webview.visibility = View.VISIBLE
            hideErrorDialog()
            showLoadingView()
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // This older callback only logs and clears the loading state; error dialogs come from
            // the request-based overloads below.
            super.onReceivedError(view, errorCode, description, failingUrl)
            Log.e(TAG, "p1=${errorCode} p2=${description}  p3=${failingUrl}")
            hideLoadingView()
        }


        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, response)
            Log.e(TAG,"onReceivedHttpError isForMainFrame:${request?.isForMainFrame} url:${request?.url} errorMsg:${response?.reasonPhrase}  errorCode:${response?.statusCode}")
            val code = response?.statusCode
            hideLoadingView()
            // Only main-frame failures open the dialog, while a failing sub-resource is only
            // logged. A main-frame 503 gets the server-error text; an unlisted status such as 403
            // falls to the default branch with "HTTP错误: 403" as content.
            if (request != null && request.isForMainFrame) {
                showErrorDialog(code,"HTTP错误: $code")
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Log.e(TAG,"onReceivedError isForMainFrame:${request?.isForMainFrame} errorMsg:${error?.description}  errorCode:${error?.errorCode}")
            hideLoadingView()
            // The description is shown only when the error code matches no specific branch in
            // showErrorDialog.
            if (request != null && request.isForMainFrame) {
                showErrorDialog(error?.errorCode,error?.description.toString())
            }
        }
    }

    /**
     * 观察支付状态变化
     */
    private fun observePaymentState() {
        paymentViewModel?.let { viewModel ->
            lifecycleScope.launch {
                // Each emitted state re-evaluates the overlay, so a payment starting or ending
                // shows or hides it even when no page is loading.
                viewModel.uiState.collect { state ->
                    updateLoadingViewVisibility()
                    Log.d(TAG, "支付状态变化: ${state.paymentStatus}, loading: ${state.isLoading}")
                }
            }
        }
    }

    /**
     * 设置错误处理
     */
    private fun setupErrorHandling() {
        // 设置长按事件用于调试
        binding.webview.setOnLongClickListener {
            // Checked on each long press. Returning false leaves the press unconsumed, so the
            // WebView's own long-press handling still runs.
            if (AppContext.isDebug()) {
                showDebugInfo()
            }
            false
        }
    }

    /**
     * 显示调试信息
     */
    private fun showDebugInfo() {
        if (AppContext.isDebug()) {
            // Goes only to the debug log; trimIndent strips the template's shared indentation
            // first.
            val debugInfo = """
                DSBridge调试信息:
                - URL: ${binding.webview.url}
                - Title: ${binding.webview.title}
                - Progress: ${binding.webview.progress}%
                - Can Go Back: ${binding.webview.canGoBack()}
                - Can Go Forward: ${binding.webview.canGoForward()}
                - User Agent: ${binding.webview.settings?.userAgentString}
            """.trimIndent()
            Log.d(TAG, "DSBridge Debug Info:\n$debugInfo")
        }
    }

    private fun showErrorDialog(errorCode: Int?, errorMsg:String?) {
        // The back button gives a way out even after the dialog is gone; onPageStarted restores
        // the WebView and hideErrorDialog hides the button.
        binding.webview.visibility = View.GONE
        binding.btnBack.visibility = View.VISIBLE
        
        // 配置错误对话框选项
        val dialogOptions = CommonDialogData().apply {
            type = CommonDialogData.DialogType.SHOW_IMG
            canCancel = false

            // 设置对话框内容
            val errorInfo = when (errorCode) {
                -2, -6, -5 -> {
                    "网络连接失败" to "请检查网络连接后重试"
                }
                -8 -> {
                    "连接超时" to "服务器响应时间过长，请稍后重试"
                }
                // 404 and -14 give the same not-found text. Any unlisted or null code uses
                // errorMsg, and "未知错误" when that is null.
                404 -> {
                    "页面未找到" to "请求的页面不存在"
                }
                500, 502, 503 -> {
                    "服务器错误" to "服务器暂时无法访问，请稍后重试"
                }
                -14 -> {
                    "页面未找到" to "请求的页面不存在"
                }
                else -> {
                    "加载失败" to (errorMsg ?: "未知错误")
                }
            }
            
            title = errorInfo.first
            content = errorInfo.second
            
            // 设置按钮
            left = getString(R.string.vk_major_dialog_cancel)
            right = getString(R.string.vk_major_dialog_retry)
            
            // 设置按钮回调
            leftClick = View.OnClickListener {
                // Cancel closes the dialog and finishes the host activity outright.
                binding.webview.visibility = View.GONE
                dialogUtils.dismiss()
                activity?.finish()
            }

            rightClick = View.OnClickListener {
                // Retry closes the dialog and reloads; onPageStarted for that reload brings the
                // WebView back.
                dialogUtils.dismiss()
                // 重新加载页面
                binding.webview.reload()
            }
        }
        
        val showDialog = dialogUtils.show(activity, dialogOptions)

        // 监听对话框关闭事件
        showDialog.setOnDismissListener {
            // Dismissal of the returned dialog goes through hideErrorDialog, which hides the back
            // button again.
            Logger.d(TAG,"dialog onDismiss")
            hideErrorDialog()
        }
    }

    private fun hideErrorDialog() {
        Logger.d(TAG,"hideErrorDialog")
        // Also called from every onPageStarted, whether or not a dialog is showing.
        dialogUtils.dismiss()
        binding.btnBack.visibility = View.GONE
    }

    /**
     * One CommonDialog serves the whole fragment. As a property initializer it exists before any
     * method runs, even though it is declared below them.
     */
    private val dialogUtils = CommonDialog()

    /**
     * 显示WebView加载视图
     */
    private fun showLoadingView() {
        Log.d(TAG, "showLoadingView - WebView loading started")
        // Set on page start and cleared by page finish or any reported load error.
        isWebViewLoading = true
        updateLoadingViewVisibility()
    }

    /**
     * 隐藏WebView加载视图
     */
    private fun hideLoadingView() {
        Log.d(TAG, "hideLoadingView - WebView loading finished")
        isWebViewLoading = false
        updateLoadingViewVisibility()

    }

    /**
     * 统一更新loadingView的可见性
     */
     fun updateLoadingViewVisibility() {
        // A missing view model counts as not loading. Example: page finished (false) while a
        // payment is loading (true) gives VISIBLE; only false with false gives GONE.
        val isPaymentLoading = paymentViewModel?.uiState?.value?.isLoading ?: false
        val shouldShowLoading = isWebViewLoading || isPaymentLoading

        binding.loadingView.visibility = if (shouldShowLoading) View.VISIBLE else View.GONE
        Log.d(TAG, "updateLoadingViewVisibility - WebView: $isWebViewLoading, Payment: $isPaymentLoading, Show: $shouldShowLoading")
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy; any later binding access
        // throws.
        super.onDestroyView()
        // 释放ViewBinding引用
        _binding = null
    }

}
