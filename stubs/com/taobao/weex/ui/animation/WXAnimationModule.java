// Stand-in for the Weex Android SDK (not served), written for this project: only what the app calls.
// The SDK's built-in module: the app only lists its page-callable methods, which the stand-in has none of.
package com.taobao.weex.ui.animation;

import com.taobao.weex.common.WXModule;

public class WXAnimationModule extends WXModule {
}
