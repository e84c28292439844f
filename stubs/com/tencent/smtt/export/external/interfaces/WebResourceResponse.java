// Stand-in for the Tencent X5 (TBS) WebResourceResponse, written for this project: the HTTP
// status of a response a WebViewClient callback reports.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
    private final int statusCode;
    private final String reasonPhrase;

    public WebResourceResponse(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }
}
