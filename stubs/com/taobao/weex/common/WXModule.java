// Stand-in for the Weex Android SDK (not served), written for this project: only what the app calls.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/** Base of the modules pages call; the instance is set when a Weex page uses the module. */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
