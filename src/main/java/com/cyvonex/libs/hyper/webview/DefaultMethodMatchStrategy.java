/*
 * Decides how a JS call maps onto a module method: detectOverload rejects a class exposing two
 * @JSMethod methods with one name, query finds the method by name, and inflateParams builds the
 * argument array. Because query returns the first name match carrying @JSMethod, the uniqueness
 * check keeps that lookup unambiguous.
 */
package com.cyvonex.libs.hyper.webview;

import android.util.Log;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 参数匹配策略，什么样的方法可以被调用，什么样的不能被调用
 */
public class DefaultMethodMatchStrategy implements MethodMatchStrategy {

    @Override
    public void detectOverload(Class<? extends HyperModule> clz) throws RuntimeException {
        // getDeclaredMethods sees only methods declared in this class itself, so a @JSMethod
        // inherited from a superclass is neither checked here nor found by query.
        Method[] declaredMethods = clz.getDeclaredMethods();
        Set<String> nameCache = new HashSet<>();

        for (Method method : declaredMethods) {
            JSMethod jsMethod = method.getAnnotation(JSMethod.class);
            if (jsMethod != null){
                if (nameCache.contains(method.getName())) {
                    throw new RuntimeException("暴露给 JS 调用的方法不允许重载");
                }

                nameCache.add(method.getName());
            }
        }
    }

    @Override
    public Method query(HyperModule module, String name, Set<String> cache) {
        Method[] declaredMethods = module.getClass().getDeclaredMethods();

        for (Method method : declaredMethods) {
            if (name.equals(method.getName())){
                JSMethod jsMethod = method.getAnnotation(JSMethod.class);

                // A same-named method without @JSMethod is logged and skipped while the search
                // goes on; null means no callable method matched.
                if (jsMethod == null){
                    Log.w("hyper", name + " can`t be invoked which without @JSMethod()");
                }else {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * 保证了参数的顺序，同时 native 签名上写的是什么类型，就用什么类型来解析
     */
    @Override
    public Object[] inflateParams(Method method, Map<String, String> injectParams, JSCallback callback) {
        // Slots follow parameter order: JSCallback-typed parameters get the callback, @Param
        // parameters get the named value converted to the declared type, and any other parameter
        // stays null. For openURL(url, target, callback) with only url supplied, target receives
        // the converted empty string.
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] params = new Object[annotations.length];

        for (int i = 0; i < params.length; i++) {
            Annotation[] paramAnnotations = annotations[i];
            Type genericType = method.getGenericParameterTypes()[i];
            if(genericType.equals(JSCallback.class)){
                params[i] = callback;
            }
            // 遍历参数标签，找到带有 Param 标签的参数
            for (Annotation annotation : paramAnnotations) {
                if (annotation instanceof Param) {
                    String p = resolveParam(annotation, injectParams);
                    params[i] = BridgeUtils.convertParam(p, genericType);
                }
            }
        }
        return params;
    }

    /**
     * A name missing from the map gives the empty string instead of null, so convertParam is
     * handed a string for every absent parameter.
     */
    public final String resolveParam(Annotation annotation, Map<String, String> injectParams){
        String name = ((Param)annotation).value();
        String val = "";

        if (injectParams.containsKey(name)){
            val = injectParams.get(name);
        }

        return val;
    }
}
