package com.cyvonex.libs.hyper;

import android.view.View;

import com.taobao.weex.WXSDKInstance;

/** Render events of a Weex page, handed on by HyperWeexView. */
public interface RenderListener {

    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);

    void onRefreshSuccess(WXSDKInstance instance, int width, int height);

    void onException(WXSDKInstance instance, String errCode, String msg);
}
