// Stand-in for the Tencent X5 (TBS) WebView, written for this project: the X5 core is a vendor
// runtime that is not part of this build, so this view hosts a plain android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView system;
    private final WebSettings settings;
    private WebViewClient client;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        system = new android.webkit.WebView(context);
        settings = new WebSettings(system.getSettings());
        addView(system, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public android.webkit.WebView getView() {
        return system;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        system.loadUrl(url);
    }

    public String getUrl() {
        return system.getUrl();
    }

    public WebViewClient getWebViewClient() {
        return client;
    }

    /** Hands the hosted view's page-load callbacks on to client, with this view as their view. */
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
        if (client == null) {
            system.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only these page-load and error callbacks reach the client; other X5 WebViewClient
        // callbacks, such as onReceivedSslError, are never forwarded from the hosted view.
        system.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                    android.webkit.WebResourceError error) {
                client.onReceivedError(WebView.this, request(request), new com.tencent.smtt.export.external.interfaces.WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return error.getErrorCode();
                    }

                    @Override
                    public CharSequence getDescription() {
                        return error.getDescription();
                    }
                });
            }

            @Override
            public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                    android.webkit.WebResourceResponse response) {
                client.onReceivedHttpError(WebView.this, request(request),
                        new com.tencent.smtt.export.external.interfaces.WebResourceResponse(response.getStatusCode(), response.getReasonPhrase()));
            }
        });
    }

    private static com.tencent.smtt.export.external.interfaces.WebResourceRequest request(android.webkit.WebResourceRequest request) {
        return new com.tencent.smtt.export.external.interfaces.WebResourceRequest() {
            @Override
            public android.net.Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }
        };
    }

    public String getTitle() {
        return system.getTitle();
    }

    public int getProgress() {
        return system.getProgress();
    }

    public boolean canGoBack() {
        return system.canGoBack();
    }

    public boolean canGoForward() {
        return system.canGoForward();
    }

    public void reload() {
        system.reload();
    }

    public void addJavascriptInterface(Object object, String name) {
        system.addJavascriptInterface(object, name);
    }

    /**
     * Takes the platform's android.webkit.ValueCallback, where X5 takes its own
     * com.tencent.smtt.sdk.ValueCallback.
     */
    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
        system.evaluateJavascript(script, callback);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        system.setBackgroundColor(color);
    }
}
