/*
 * Shows a general web page reached through the "/app/browser" route. initView binds the web view
 * and registers two JavaScript bridges. initData then configures the view and loads the injected
 * url.
 */
package cn.com.cyvonex.fm.hyper;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseActivity;

import bridge.StoreBridge2;

import bridge.UserBridge;

import webview.WebViewExtKt;

import wendu.dsbridge.DWebView;

@Route(path = "/app/browser")
public class CommonWebActivity extends BaseActivity {

    @Autowired(name = "url")
    public String url;

    public DWebView webView;

    @Override
    public int getLayoutContentId() {
        return R.layout.hyper_common_web_act;
    }

    @Override
    public void initData() {
        setupWebView();
        webView.loadUrl(url);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview_content);
        // Page scripts reach these objects by the names "mine" and "common".
        webView.addJavascriptObject(new UserBridge(), "mine");
        webView.addJavascriptObject(new StoreBridge2(), "common");
    }

    /**
     * configuration
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebViewExtKt.setupDWebView(webView, this);
    }

}
