// Stand-in for DSBridge's DWebView, written for this project (the library is not served). Pages
// call `_dsbridge.call("namespace.method", "{\"data\":...,\"_dscbstub\":\"cb\"}")`; the call is
// handed to the method (Object, CompletionHandler) of the object registered under that namespace,
// and complete(value) calls the page's callback function with the value.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends com.tencent.smtt.sdk.WebView {
    private final Map<String, Object> namespaces = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        namespaces.put(namespace == null ? "" : namespace, object);
    }

    @JavascriptInterface
    public String call(String methodName, String argsJson) {
        int dot = methodName.lastIndexOf('.');
        Object target = namespaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        try {
            JSONObject args = new JSONObject(argsJson == null ? "{}" : argsJson);
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", null);
            // Only the asynchronous form (Object, CompletionHandler) is looked up here, and the
            // @JavascriptInterface annotation is not checked. DSBridge itself also calls
            // synchronous methods that take just (Object) and return a value, and it only calls
            // methods that carry that annotation.
            Method method = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
            method.invoke(target, data, new CompletionHandler<Object>() {
                @Override
                public void complete(Object retValue) {
                    answer(callback, retValue, true);
                }

                @Override
                public void complete() {
                    answer(callback, null, true);
                }

                @Override
                public void setProgressData(Object value) {
                    answer(callback, value, false);
                }
            });
            return "{\"code\":0}";
        } catch (Exception e) {
            return "{\"code\":-1,\"data\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
    }

    private void answer(String callback, Object value, boolean done) {
        if (callback == null) {
            return;
        }
        String json;
        try {
            json = new JSONObject().put("code", 0).put("data", value == null ? JSONObject.NULL : value).toString();
        } catch (Exception e) {
            json = "{\"code\":0}";
        }
        String script = "try{" + callback + "(" + JSONObject.quote(json) + ");"
                + (done ? "delete window." + callback + ";" : "") + "}catch(e){}";
        main.post(() -> evaluateJavascript(script, null));
    }
}
