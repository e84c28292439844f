/*
 * A web view that serves as a hybrid container: init turns on JavaScript, blocks file access,
 * appends the engine's user-agent suffix and installs HyperWebViewClient, which handles bridge
 * URLs and writes into the package-private fields here. Native-to-JS calls go through
 * invokeJsMethod, which stores a callback under a generated key until the client sees the matching
 * callback URL. JS-to-native messages are pulled by invokeFetchMessage. Loads requested by modules
 * pass through the view's own interceptor, or the engine's when none is set.
 */
package com.cyvonex.libs.hyper.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebView;

import com.cyvonex.libs.hyper.FinishListener;
import com.cyvonex.libs.hyper.HyperContainer;
import com.cyvonex.libs.hyper.LoadingListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import core.HyperEngine;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HyperWebView extends HyBoosterWebView implements HyperContainer{
    private static final String TAG = "hyper";
    /**
     * Set to true by the client when the page sends the bridge-ready URL; nothing here resets it.
     */
    boolean isJsBridgeLoaded = false;

    private FinishListener finishListener;
    private LoadingListener loadingListener;
    private UrlInterceptor interceptor;

    /**
     * Event names the page registered through the register-event URL, filled in by the client.
     */
    Set<String> jsMethods = new HashSet<>();
    /**
     * Callbacks keyed by the key from BridgeUtils.generateCallbackKey, read by the client when a
     * callback URL arrives; a null callback may be stored.
     */
    Map<String, NativeCallback> callbacks = new HashMap<>();

    public HyperWebView(Context context) {
        super(context);
        init();
    }

    public HyperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HyperWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        //设置是否可以访问本地文件
        settings.setAllowFileAccess(false);
        settings.setUserAgentString(settings.getUserAgentString() + HyperEngine.getUserAgentSuffix());
        setWebViewClient(new HyperWebViewClient());
    }

    @Override
    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    @Override
    public FinishListener getFinishListener() {
        return finishListener;
    }

    @Override
    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public UrlInterceptor getUrlInterceptor() {
        return interceptor;
    }

    @Override
    public void setUrlInterceptor(UrlInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The client is kept here so invokeFetchMessage can reach
        // HyperWebViewClient.invokeCommand; with a client of another type the array message path
        // does nothing.
        super.setWebViewClient(client);
        mCacheClient = client;
    }

    private WebViewClient mCacheClient;

    @Override
    public UrlInterceptor getAvailableInterceptor(){
        UrlInterceptor interceptor;
        if (this.interceptor != null) {
            interceptor = this.interceptor;
        } else {
            interceptor = HyperEngine.getUrlInterceptor();
        }
        return interceptor;
    }

    /**
     * 调用 js 拉取消息，并分发给对应的模块或命令
     */
    public void invokeFetchMessage() {
        String js = BridgeUtils.getFetchMessageScript();
        // evaluateJavascript delivers the result JSON-encoded, so a string result arrives in
        // quotes with escaped characters; the first and last characters are cut and the rest
        // unescaped before parsing.
        evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if(!TextUtils.isEmpty(s) && s.length() > 2){
                    String message = s.substring(1, s.length() - 1);
                    message = StringEscapeUtils.UNESCAPE_JSON.translate(message);

                    try {
                        // first try JSONObject
                        JSONObject msg = new JSONObject(message);
                        String module = msg.optString("module");
                        String method = msg.optString("method");
                        JSONObject param = msg.optJSONObject("data");

                        // An object lacking a module, a method or a data object is dropped without
                        // any report.
                        if (!TextUtils.isEmpty(module) && !TextUtils.isEmpty(method) && param != null) {
                            Dispatchers.ModuleDispatcher.dispatch(HyperWebView.this, module, method, param);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // when transform failed, try JSONArray
                        try {
                            // When the message is not an object it is read as an array of bridge
                            // command URLs, each run through invokeCommand, which applies the
                            // scheme check and the guard to every one.
                            if (mCacheClient instanceof HyperWebViewClient){
                                JSONArray inputArray = new JSONArray(message);
                                if (inputArray.length() > 0) {
                                    for (int i = 0; i < inputArray.length(); i++) {
                                        String j = inputArray.getString(i);
                                        ((HyperWebViewClient) mCacheClient).invokeCommand(HyperWebView.this, j);
                                    }
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public boolean isJsBridgeLoaded() {
        return isJsBridgeLoaded;
    }

    public boolean invokeJsMethod(String method, JSONObject data, NativeCallback callback) {
        return invokeJsMethod(null, method, data, callback);
    }

    public boolean invokeJsMethod(String namespace, String method, JSONObject data, NativeCallback callback) {
        // The callback is stored before the script runs so the client can find it when the page
        // answers; the script runs as a javascript: URL, and true is returned whether or not the
        // bridge has loaded.
        String callbackMethodKey = BridgeUtils.generateCallbackKey(method);

        callbacks.put(callbackMethodKey, callback);

        loadUrl(BridgeUtils.toJavascriptUrl(BridgeUtils.buildInvokeScript(namespace, method, data, callbackMethodKey)));
        return true;
    }

    @Override
    public void load(String url) {
        this.loadUrl(url);
    }

    /**
     * Unlike load, this passes the URL through the available interceptor first: a disallowed
     * result drops the load, otherwise the possibly rewritten URL is loaded.
     */
    public void loadWithInterceptor(String url){
        UrlInterceptor interceptor = getAvailableInterceptor();
        String newUrl = url;
        if (interceptor != null){
            InterceptResult interceptResult = InterceptResult.of(url);
            interceptResult = interceptor.process(interceptResult);

            if (!interceptResult.isAllowed()){
                return;
            }
            newUrl = interceptResult.getUrl();
        }
        loadUrl(newUrl);
    }

    /**
     * When this view observes a lifecycle, pause and resume reach the page as pagehide and
     * pageshow in the "event" namespace, with no data and no callback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        invokeJsMethod("event", "pagehide", null, null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        invokeJsMethod("event", "pageshow", null, null);
    }
}
