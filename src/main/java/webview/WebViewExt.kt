package webview

import android.content.Context
import android.webkit.WebView
import wendu.dsbridge.DWebView

/**
 * WebView 扩展函数
 */

/**
 * 为 DWebView 添加基础配置
 * 配置所有 WebView 设置，包括 User-Agent
 * @param context Context，用于获取设备信息
 */
fun DWebView.setupDWebView(context: Context) {
    // Delegates to WebViewHelper, so each call appends the user agent suffix again.
    WebViewHelper.setupDWebView(this, context)
}

/**
 * 为系统 WebView 添加基础配置
 * 配置所有 WebView 设置，包括 User-Agent
 * @param context Context，用于获取设备信息
 */
fun WebView.setupWebView(context: Context) {
    WebViewHelper.setupWebView(this, context)
}
