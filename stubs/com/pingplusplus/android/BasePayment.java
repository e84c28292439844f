// Stand-in for the Ping++ payment SDK's base of its web (WAP) channels, written for this project:
// a channel fills in the charge's pay page (handleCharge) and watches it in a WebView it sets up
// (initWebView), ending the payment through its PaymentActivity.
package com.pingplusplus.android;

import android.app.Activity;
import android.widget.ProgressBar;

import org.json.JSONObject;

public abstract class BasePayment {
    protected final PaymentActivity paymentActivity;
    protected final JSONObject charge;
    protected String channel;
    protected String payUrl;
    protected WebViewEx webView;
    protected boolean channelReady;
    protected boolean payResult;
    protected boolean paymentPending;
    private final ProgressBar progressBar;

    public BasePayment(Activity activity, JSONObject charge) {
        this.paymentActivity = (PaymentActivity) activity;
        this.charge = charge;
        this.webView = new WebViewEx(activity);
        this.progressBar = new ProgressBar(activity);
    }

    protected abstract void handleCharge(JSONObject charge);

    protected void initWebView() {
    }

    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Loads url, posting body when there is one. */
    protected void postUrl(String url, byte[] body) {
        if (body == null) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, body);
        }
    }
}
