package com.cyvonex.libs.hyper;

import com.cyvonex.libs.hyper.webview.UrlInterceptor;

/**
 * A page container that bridge modules work on: a web view page or a Weex page stack.
 */
public interface HyperContainer {

    boolean canGoBack();

    void goBack();

    void load(String url);

    FinishListener getFinishListener();

    void setFinishListener(FinishListener finishListener);

    LoadingListener getLoadingListener();

    void setLoadingListener(LoadingListener loadingListener);

    UrlInterceptor getUrlInterceptor();

    void setUrlInterceptor(UrlInterceptor interceptor);

    /** The container's own interceptor, else the engine's. */
    UrlInterceptor getAvailableInterceptor();
}
