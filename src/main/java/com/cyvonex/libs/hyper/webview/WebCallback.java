package com.cyvonex.libs.hyper.webview;

import android.text.TextUtils;

import com.taobao.weex.bridge.JSCallback;

import org.json.JSONObject;

/**
 * Answers a web page's bridge call: the result goes to the page's callback of that id. A call the
 * page made without a callback id gets no answer.
 */
public class WebCallback implements JSCallback {

    private final HyperWebView webView;
    private final String callbackId;
    private final String pageUrl;

    public WebCallback(HyperWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
        this.pageUrl = webView.getUrl();
    }

    /** The page that made the call, for resolving relative URLs. */
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void invoke(Object data) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        Object json = data instanceof JsResponse ? ((JsResponse) data).toJson()
                : data instanceof String ? JSONObject.quote((String) data) : JSONObject.wrap(data);
        webView.evaluateJavascript(BridgeUtils.buildCallbackScript(callbackId, String.valueOf(json)), null);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        invoke(data);
    }
}
