/*
 * A WebView whose loadUrl swaps a URL for the one Utils.convertToReal returns when that result is
 * non-empty, and which turns on file access and JavaScript after XML inflation. A subclass can
 * override disableHyBooster to load every URL unchanged, and HyBoosterWebViewClient checks the
 * same switch.
 */
package cn.com.cyvonex.libs.hybooster.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.Utils;

import java.util.Map;

public class HyBoosterWebView extends WebView {

    public HyBoosterWebView(Context context) {
        super(context);
    }

    public HyBoosterWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HyBoosterWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url.startsWith("file://") || disableHyBooster()) {
            super.loadUrl(url, additionalHttpHeaders);
            return;
        }
        String localUrl = Utils.convertToReal(url);
        // A null or empty lookup result means there is no mapping, so the original URL loads.
        if (!TextUtils.isEmpty(localUrl)) {
            super.loadUrl(localUrl, additionalHttpHeaders);
        } else {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Same rule as the overload with headers.
        if (url.startsWith("file://") || disableHyBooster()) {
            super.loadUrl(url);
            return;
        }
        String localUrl = Utils.convertToReal(url);
        if (!TextUtils.isEmpty(localUrl)) {
            super.loadUrl(localUrl);
        } else {
            super.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        WebSettings webSettings = getSettings();
        if (webSettings != null) {
            webSettings.setAllowFileAccess(true);

            webSettings.setAllowContentAccess(true);

            webSettings.setAllowFileAccessFromFileURLs(true);

            webSettings.setAllowUniversalAccessFromFileURLs(false);

            // support JavaScript
            webSettings.setJavaScriptEnabled(true);
        }
        // Remote debugging follows HyBooster's debug flag; this static setting applies to every
        // WebView in the process.
        WebView.setWebContentsDebuggingEnabled(HyBooster.INSTANCE.getDebugModel());
    }

    /**
     * 是否禁用 HyBooster
     */
    public boolean disableHyBooster() {
        // Always false here, so mapping stays on unless a subclass overrides this.
        return false;
    }

}
