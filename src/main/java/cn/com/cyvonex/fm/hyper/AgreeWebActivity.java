/*
 * Shows a web page reached through the "/app/agreeBrowser" route and loads the url injected from
 * the intent. initView binds the web view, registers a JavaScript bridge under the name "common"
 * and decides whether a title bar is shown. initData then configures the web view and loads the
 * url, so it relies on webView having been set in initView. The back button only finishes the
 * activity.
 */
package cn.com.cyvonex.fm.hyper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import bridge.StoreBridge2;

import webview.WebViewExtKt;

import wendu.dsbridge.DWebView;

@Route(path = "/app/agreeBrowser")
public class AgreeWebActivity extends BaseActivity {
    public DWebView webView;

    @Autowired(name = "url")
    public String url;

    @Override
    public int getLayoutContentId() {
        return R.layout.hyper_agree_web_act;
    }

    @Override
    public void initData() {
        setupWebView();
        // A null url here comes from a missing "url" extra.
        webView.loadUrl(url);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview_content);
        View titleBar = findViewById(R.id.protocol_title_bar);
        TextView titleText = findViewById(R.id.protocol_title_text);
        webView.addJavascriptObject(new StoreBridge2(), "common");
        Intent intent = getIntent();
        // With a null intent, the title bar keeps whatever visibility the layout gives it.
        if (intent != null) {
            String title = intent.getStringExtra("name");
            // The bar is shown only for titles containing "认证服务"; a null title or any other title
            // hides it.
            if (title != null && title.contains("认证服务")) {
                titleBar.setVisibility(View.VISIBLE);
                titleText.setText(title);
                findViewById(R.id.protocol_back_btn).setOnClickListener(this::onBackClick);
                if (title.contains("联通")) {
                    // Text is scaled to 60 percent only when the title also contains "联通".
                    webView.getSettings().setTextZoom(60);
                }
            } else {
                titleBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * configuration
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebViewExtKt.setupDWebView(webView, this);
    }

    @SensorsDataInstrumented
    public final void onBackClick(View v) {
        // The activity is finished first, then the click is reported to the tracking helper with
        // the clicked view.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
