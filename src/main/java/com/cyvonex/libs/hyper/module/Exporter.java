/*
 * Exposes the "app" module to both page kinds: it lists the callable methods of every registered
 * module, returns the environment, and opens URLs. Method lists come from reflection over public
 * methods marked @JSMethod, minus two event-listener names, and Weex callers also get a fixed set
 * of built-in Weex modules. openURL resolves the target against the calling page's URL, then
 * either hands it to the router or loads it in the current container through its interceptor.
 */
package com.cyvonex.libs.hyper.module;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.router.RouterManager;

import com.taobao.weex.WXGlobalEventModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.appfram.clipboard.WXClipboardModule;
import com.taobao.weex.appfram.navigator.WXNavigatorModule;
import com.taobao.weex.appfram.pickers.WXPickersModule;
import com.taobao.weex.appfram.storage.WXStorageModule;
import com.taobao.weex.appfram.websocket.WebSocketModule;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXInstanceWrap;
import com.taobao.weex.http.WXStreamModule;
import com.taobao.weex.ui.animation.WXAnimationModule;
import com.taobao.weex.ui.module.WXLocaleModule;
import com.taobao.weex.ui.module.WXMetaModule;
import com.taobao.weex.ui.module.WXModalUIModule;
import com.taobao.weex.ui.module.WXTimerModule;
import com.taobao.weex.ui.module.WXWebViewModule;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;
import com.cyvonex.libs.hyper.webview.BridgeUtils;
import com.cyvonex.libs.hyper.webview.JsResponse;
import com.cyvonex.libs.hyper.webview.WebCallback;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import core.HyperEngine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@com.cyvonex.libs.hyper.Module(forWeex = true, forWebView = true, name = "app")
@Keep
public class Exporter extends HyperModule {

  private static final String TAG = "Hybrid";
  public static final String LOAD_URL_IN_NEW_ACTIVITY = "new_";

  private JSONObject getAvailableMethods() {
    JSONObject methods = new JSONObject();

    Map<String, Class<? extends HyperModule>> modules = HyperEngine.getModules();

    for (String name : modules.keySet()){
      Class clz = modules.get(name);
      Method[] declaredMethods = clz.getMethods();
      JSONArray allMethods = new JSONArray();

      for (Method method : declaredMethods) {
        JSMethod jsMethod = method.getAnnotation(JSMethod.class);
        if (jsMethod != null && !isWeexBuildInMethod(method.getName())) {
          allMethods.put(method.getName());
        }
      }

      try {
        methods.put(name, allMethods);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    try{
      JSONArray historyAllMethods = new JSONArray();
      JSONArray loadingAllMethods = new JSONArray();

      historyAllMethods.put("back");
      loadingAllMethods.put("start");
      loadingAllMethods.put("stop");

      methods.put("history", historyAllMethods);
      methods.put("loading", loadingAllMethods);
    }catch (JSONException e){
      e.printStackTrace();
    }

    return methods;
  }

  // 获取所有可用的 weex 方法
  private JSONObject getAvailableWeexMethods() {
    JSONObject methods = getAvailableMethods();

    // Built-in Weex modules by the name pages use; they are put after getAvailableMethods, so they
    // replace any registered module with the same key.
    Map<String, Class> map = new HashMap();
    map.put("modal", WXModalUIModule.class);
    map.put("instanceWrap", WXInstanceWrap.class);
    map.put("animation", WXAnimationModule.class);
    map.put("webview", WXWebViewModule.class);
    map.put("navigator", WXNavigatorModule.class);
    map.put("stream", WXStreamModule.class);
    map.put("timer", WXTimerModule.class);
    map.put("storage", WXStorageModule.class);
    map.put("clipboard", WXClipboardModule.class);
    map.put("globalEvent", WXGlobalEventModule.class);
    map.put("picker", WXPickersModule.class);
    map.put("meta", WXMetaModule.class);
    map.put("webSocket", WebSocketModule.class);
    map.put("locale",WXLocaleModule.class);

    // One try wraps the whole loop, so a JSONException stops the listing of all remaining modules.
    try {
      for (Map.Entry<String, Class> entry : map.entrySet()) {
        JSONArray allMethods = new JSONArray();

        Method[] declaredMethods = entry.getValue().getMethods();
        for (Method method : declaredMethods) {
          JSMethod jsMethod = method.getAnnotation(JSMethod.class);
          if (jsMethod != null && !isWeexBuildInMethod(method.getName())) {
            allMethods.put(method.getName());
          }
        }

        methods.put(entry.getKey(), allMethods);
      }
    }catch (JSONException e) {
      e.printStackTrace();
    }
    return methods;
  }

  @JSMethod
  public void available(JSCallback callback) {
    // Weex callers get the larger list with the built-in Weex modules; web view callers get only
    // registered modules plus the fixed entries, and either way the reply carries status 200.
    JSONObject methods = getCaller() == Caller.WEEX ? getAvailableWeexMethods() : getAvailableMethods();
    JsResponse response = new JsResponse(200, methods);
    callback.invoke(response);
  }

  @JSMethod
  public void env(JSCallback callback) {
    JSONObject env =BridgeUtils.getEnv(getContext());
    JsResponse response = new JsResponse(200, env);
    callback.invoke(response);
  }

  @JSMethod
  public void openURL(@Param("url") String url, @Param("target") String target, JSCallback callback) {
    // The base URL comes from the web page when the callback is a WebCallback, otherwise from the
    // Weex bundle URL; relative URLs are resolved against it.
    String baseUrl;
    if (callback instanceof WebCallback) {
      baseUrl = ((WebCallback) callback).getPageUrl();
    } else {
      baseUrl = mWXSDKInstance.getBundleUrl();
    }

    try {
      String fullUrl = getFullUrl(baseUrl, url, callback);

      // With target "_blank" the URL goes to the router with the "new_" prefix, the base URL as
      // referer and the engine's navigation callback; any other target, null included, loads it in
      // the current container of the matching kind.
      if ("_blank".equals(target)) {
        RouterManager
                .getInstance()
                .buildFromString(LOAD_URL_IN_NEW_ACTIVITY + fullUrl)
                .withString("referer", baseUrl)
                .navigation(null, HyperEngine.getNavigationCallback());
      } else {
        if (callback instanceof WebCallback) {
          getWebView().loadWithInterceptor(fullUrl);
        } else {
          getWeexView().loadWithInterceptor(fullUrl);
        }
      }
    } catch (MalformedURLException e) {
      // A base URL that java.net.URL can't parse makes getFullUrl throw, and the open is dropped
      // after the stack trace is printed.
      e.printStackTrace();
    }
  }

  @NonNull
  private String getFullUrl(String baseUrl, String url, JSCallback callback) throws MalformedURLException {
    String scheme = Uri.parse(url).getScheme();

    // 判断是不是相对协议
    if (TextUtils.isEmpty(scheme) || "http".equals(scheme) || "https".equals(scheme)) {
      //判断是不是相对路径
      boolean isRelatedUrl = !url.startsWith("http://") && !url.startsWith("https://");

      if (isRelatedUrl) {
        if (url.startsWith("//")) {
          //相对协议
          scheme = Uri.parse(baseUrl).getScheme();
          url = scheme + ":" + url;
        } else {
          //相对地址
          URL absoluteUrl = new URL(new URL(baseUrl), url);
          url = absoluteUrl.toString();
        }
      }
    }
    return url;
  }

  /**
   * Shared by both listing methods, so these two listener methods never appear in any module's
   * list.
   */
  private boolean isWeexBuildInMethod(String methodName) {
    return methodName.equals("addEventListener") || methodName.equals("removeAllEventListeners");
  }
}
