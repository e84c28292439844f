package com.cyvonex.libs.hyper.webview;

import com.taobao.weex.bridge.JSCallback;
import com.cyvonex.libs.hyper.HyperModule;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * Which module methods a page may call, and how the page's arguments fill their parameters.
 */
public interface MethodMatchStrategy {

    /** Throws when the module declares two callable methods under one name. */
    void detectOverload(Class<? extends HyperModule> clz) throws RuntimeException;

    /** The callable method of that name, or null. */
    Method query(HyperModule module, String name, Set<String> cache);

    Object[] inflateParams(Method method, Map<String, String> injectParams, JSCallback callback);
}
