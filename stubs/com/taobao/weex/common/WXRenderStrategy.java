// Stand-in for the Weex Android SDK (not served), written for this project: only what the app calls.
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE, DATA_RENDER, DATA_RENDER_BINARY
}
