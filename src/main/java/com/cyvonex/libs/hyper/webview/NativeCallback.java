package com.cyvonex.libs.hyper.webview;

import org.json.JSONObject;

/**
 * Receives the page's answer to HyperWebView.invokeJsMethod.
 */
public interface NativeCallback {

    void onInvoking(JSONObject result);
}
