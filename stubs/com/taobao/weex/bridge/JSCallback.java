// Stand-in for the Weex Android SDK (not served), written for this project: only what the app calls.
package com.taobao.weex.bridge;

/** How a module answers the page that called it. */
public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
