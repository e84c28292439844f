package com.cyvonex.libs.hyper.webview;

/**
 * A URL on its way into a container: allowed unless an interceptor refuses it.
 */
public final class InterceptResult {

    private String url;
    private boolean allowed = true;

    private InterceptResult(String url) {
        this.url = url;
    }

    public static InterceptResult of(String url) {
        return new InterceptResult(url);
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
