package com.cyvonex.libs.hyper.webview;

/**
 * Decides whether a container may load a URL, and may rewrite it.
 */
public interface UrlInterceptor {

    InterceptResult process(InterceptResult result);
}
