// Stand-in for the Ping++ payment SDK's WebView of its web (WAP) channels, written for this
// project: a plain android.webkit.WebView with JavaScript on, and the client the channels extend.
package com.pingplusplus.android;

import android.content.Context;
import android.webkit.WebViewClient;

public class WebViewEx extends android.webkit.WebView {
    public WebViewEx(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public static class Client extends WebViewClient {
    }
}
