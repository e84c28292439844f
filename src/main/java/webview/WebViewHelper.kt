/*
 * Applies one shared configuration to either a system WebView or a DWebView. Each setup method
 * configures the settings, appends a device description to the User-Agent and hides the
 * scrollbars. The DWebView path also makes the background transparent. The two settings blocks
 * match line for line and differ only in the LayoutAlgorithm type each settings object takes.
 */
package webview

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import com.cyvonex.study.utils.DeviceUtils
import wendu.dsbridge.DWebView

/**
 * WebView 配置辅助类
 */
object WebViewHelper {

    /**
     * 通用 WebView 设置
     */
    fun configureSettings(settings: WebSettings) {
        // 数据库
        settings.databaseEnabled = true

        // JavaScript
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        // With built-in zoom controls off, the view shows no zoom buttons and handles no pinch
        // gesture, even though zoom support is on.
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        // The page's viewport meta tag is honored, but the page is not zoomed out to fit the
        // screen on load.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        settings.javaScriptCanOpenWindowsAutomatically = true
        // Media may start playing without a user tap.
        settings.mediaPlaybackRequiresUserGesture = false

        // Mixed content
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * DSBridge WebView 设置
     */
    fun configureDSBridgeSettings(view: DWebView) {
        val settings = view.settings

        // 数据库
        settings.databaseEnabled = true

        // JavaScript
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = false
        // The settings object DWebView exposes takes its own LayoutAlgorithm type, not the
        // android.webkit one.
        settings.layoutAlgorithm = com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN



        // 其他设置
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false

        // Mixed content
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * 设置系统 WebView
     */
    fun setupWebView(webView: WebView, context: Context) {
        configureSettings(webView.settings)
        appendUserAgent(webView, context)

        // 隐藏滚动条
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
    }

    /**
     * 设置 DSBridge WebView
     */
    fun setupDWebView(dWebView: DWebView, context: Context) {
        configureDSBridgeSettings(dWebView)
        appendDWebViewUserAgent(dWebView, context)

        // 隐藏滚动条
        dWebView.isHorizontalScrollBarEnabled = false
        dWebView.isVerticalScrollBarEnabled = false
        // 0 is a fully transparent color, so whatever is behind the view shows through until the
        // page paints.
        dWebView.setBackgroundColor(0)
    }

    /**
     * 追加 User-Agent
     */
    fun appendUserAgent(webView: WebView, context: Context) {
        val ua = webView.settings.userAgentString
        // The suffix is appended to the current string, so calling this twice on one view adds it
        // twice.
        val newUA = ua + buildDeviceInfo(context)
        webView.settings.userAgentString = newUA
    }

    /**
     * 追加 DSBridge User-Agent
     */
    fun appendDWebViewUserAgent(dWebView: DWebView, context: Context) {
        val ua = dWebView.settings.userAgentString
        val newUA = ua + buildDeviceInfo(context)
        dWebView.settings.userAgentString = newUA
    }

    /**
     * 构建设备信息字符串
     */
    fun buildDeviceInfo(context: Context): String {
        val screenInch = DeviceUtils.getScreenInch(context)
        // Screens under 8 inches count as phones: 6.5 gives "phone" and 10.1 gives "pad".
        val deviceType = if (screenInch < 8) "phone" else "pad"
        val model = "${DeviceUtils.getDeviceBrand()},${DeviceUtils.getSystemModel()}"
        val osVersion = " osversion/${DeviceUtils.getSystemVersion()}"
        val osVersionCode = " osversionCode/${Build.VERSION.SDK_INT}"
        val aistudyVersion = " aistudy/${DeviceUtils.getVersionName()}"
        val screenInchStr = " screenInch$screenInch"

        // With brand B, model M, OS 12, SDK 31, version 1.0 and a 6.5-inch screen, this yields "
        // devicemodel/B,M osversion/12 osversionCode/31 aistudy/1.0 screenInch6.5 devicetype/phone
        // --aPhone"; the leading space separates it from the existing User-Agent.
        val userAgentExtra = " devicemodel/$model$osVersion$osVersionCode$aistudyVersion$screenInchStr devicetype/$deviceType --aPhone"

        return userAgentExtra
    }
}
