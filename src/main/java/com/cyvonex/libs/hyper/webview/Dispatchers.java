/*
 * Forwards a web page's bridge call to a native module and answers the page through a WebCallback.
 * dispatch flattens the call's JSON data into string arguments and takes out the callback id. It
 * then looks up the module class by name and creates a new instance for the call. The shared
 * MethodMatchStrategy picks the method and fills its parameters. Missing targets are answered with
 * code 404, and reflective failures with code 500.
 */
package com.cyvonex.libs.hyper.webview;

import android.text.TextUtils;
import android.util.Log;

import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Module;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import core.HyperEngine;

/**
 * Hands a web page's bridge calls to the registered modules.
 */
public final class Dispatchers {

    /** Data key of the page's callback id; the rest of the data are the method's named arguments. */
    public static final String CALLBACK_ID = "callbackId";

    private Dispatchers() {
    }

    /**
     * Holds the dispatch logic. It cannot be instantiated; its one piece of state is the static
     * cache.
     */
    public static final class ModuleDispatcher {

        /**
         * One set shared by every dispatch call. It is passed to the strategy on each query.
         */
        private static final Set<String> cache = new HashSet<>();

        private ModuleDispatcher() {
        }

        /**
         * Calls method of the module registered as module for view's page. An unknown module or
         * method, or one the module does not offer to web pages, is answered with code 404.
         */
        public static void dispatch(HyperWebView view, String module, String method, JSONObject data) {
            // Every value is read with optString, so numbers and nested objects arrive as strings.
            // For example, {"callbackId":"7","n":3} becomes {n:"3"}, with callback id "7".
            Map<String, String> params = new HashMap<>();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, data.optString(key));
            }
            // remove gives null when the page sent no id. The callback then stays silent, and even
            // a 404 or 500 reaches no one.
            WebCallback callback = new WebCallback(view, params.remove(CALLBACK_ID));

            Class<? extends HyperModule> clz = HyperEngine.getModules().get(module);
            // An unregistered name gives a null class, and a class without the annotation gives a
            // null declaration. Both lead to the 404 below.
            Module declaration = clz == null ? null : clz.getAnnotation(Module.class);
            if (declaration == null || !declaration.forWebView()) {
                notFound(callback, module + "." + method);
                return;
            }
            try {
                // Each call gets a new module instance, so nothing kept in a module's fields
                // carries over between calls. A class without a no-argument constructor fails here
                // and is answered with 500.
                HyperModule instance = clz.getDeclaredConstructor().newInstance();
                instance.setCaller(HyperModule.Caller.WEBVIEW);
                instance.setWebView(view);
                MethodMatchStrategy strategy = HyperEngine.getMethodMatchStrategy();
                // A null result means the module offers no method the strategy accepts under that
                // name.
                Method target = strategy.query(instance, method, cache);
                if (target == null) {
                    notFound(callback, module + "." + method);
                    return;
                }
                target.invoke(instance, strategy.inflateParams(target, params, callback));
            } catch (ReflectiveOperationException e) {
                Log.e("hyper", "dispatch " + module + "." + method, e);
                // For a failure inside the module method, the cause is the module's own exception,
                // and its toString becomes the message. Otherwise the reflective exception itself
                // is used.
                callback.invoke(new JsResponse(500, message(String.valueOf(e.getCause() != null ? e.getCause() : e))));
            }
        }

        private static void notFound(WebCallback callback, String name) {
            callback.invoke(new JsResponse(404, message("no such method: " + name)));
        }

        private static JSONObject message(String text) {
            JSONObject json = new JSONObject();
            try {
                // A null or empty text is stored as "", so the page always finds a "message" key.
                json.put("message", TextUtils.isEmpty(text) ? "" : text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }
}
