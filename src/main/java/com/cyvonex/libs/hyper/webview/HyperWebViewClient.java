/*
 * Web view client that turns navigations to the vkappbridge scheme into bridge commands instead of
 * page loads. Every URL first passes the view's or engine's interceptor, and bridge URLs then run
 * only when the engine guard accepts the current page URL. Four built-in commands update state on
 * HyperWebView (ready flag, callbacks, registered events, message fetch); any other bridge URL is
 * parsed as a BridgeCommand and executed. It also times page loads for the engine's load monitor.
 */
package com.cyvonex.libs.hyper.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebViewClient;

import core.HyperEngine;

public class HyperWebViewClient extends HyBoosterWebViewClient {

  private static final String TAG = "hyper";
  private static final String SCHEME_APP_BRIDGE = "vkappbridge";
  private static final String BRIDGE_READY = SCHEME_APP_BRIDGE + "://__bridge_ready__";
  private static final String BRIDGE_CALLBACK = SCHEME_APP_BRIDGE + "://__bridge_callback__";
  private static final String JS_REGISTER_EVENT = SCHEME_APP_BRIDGE + "://__bridge_regist_event__";
  private static final String BRIDGE_MESSAGE = SCHEME_APP_BRIDGE + "://__bridge_message__";

  private long mStart = 0;
  private String mPageStartUrl;


  @CallSuper
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // getUrlInterceptor casts the view to HyperWebView, so attaching this client to another
    // WebView throws ClassCastException.
    UrlInterceptor interceptor = getUrlInterceptor(view);

    if (interceptor != null){
      InterceptResult interceptResult = InterceptResult.of(url);
      interceptResult = interceptor.process(interceptResult);

      if (!interceptResult.isAllowed()){
        return true;
      }
      url = interceptResult.getUrl();
    }

    // Bridge URLs are consumed even when the guard rejects the page, so they never reach the
    // parent client.
    if (isCommand(url)){
      if (isInvokingAllowed(view.getUrl())) {
        invoke(view, url);
      }
      return true;
    }

    return super.shouldOverrideUrlLoading(view, url);
  }

  private UrlInterceptor getUrlInterceptor(WebView view) {
    HyperWebView hyperWebView = (HyperWebView) view;
    UrlInterceptor interceptor;
    if (hyperWebView.getUrlInterceptor() != null) {
      interceptor = hyperWebView.getUrlInterceptor();
    } else {
      interceptor = HyperEngine.getUrlInterceptor();

    }
    return interceptor;
  }

  public void invokeCommand(WebView view, String url){
    // Entry point for commands from fetched message arrays; it applies the same scheme and guard
    // checks but no interceptor.
    if (isCommand(url) && isInvokingAllowed(view.getUrl())) {
      invoke(view, url);
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // Timing is reported only when the finished URL equals the one that last started, so a load
    // that finishes on a different URL is not reported.
    if (HyperEngine.getPageLoadMonitor() != null  && url.equals(mPageStartUrl)){
      HyperEngine.getPageLoadMonitor().onEnd(url, System.currentTimeMillis() - mStart);
    }

    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    mStart = System.currentTimeMillis();
    mPageStartUrl = url;
    super.onPageStarted(view, url, favicon);
  }

  private void invoke(WebView view, String command) {
    if (isBridgeBuildInCommand(command)) {
      invokeBridgeBuildInCommand(view, command);
    } else {
      // 解析 uri 之后调用
      BridgeCommand cmd = BridgeCommand.parse(command);
      cmd.execute((HyperWebView) view);
    }
  }

  /**
   * 处理 bridge 内置命令
   * 1. 设置 ready = true
   * 2. 获取所有注册了的事件
   */
  private void invokeBridgeBuildInCommand(WebView view, String command) {
    Uri uri = Uri.parse(command);
    HyperWebView hyperWebView = (HyperWebView) view;

    if (command.startsWith(BRIDGE_READY)) {
      hyperWebView.isJsBridgeLoaded = true;
    } else if (command.startsWith(BRIDGE_CALLBACK)) {
      String method = uri.getFragment();

      if (hyperWebView.callbacks.containsKey(method)) {
        NativeCallback cb = hyperWebView.callbacks.get(method);
        if (cb != null) {
          cb.onInvoking(BridgeUtils.parseCallbackResult(uri));
        }
      }

    } else if (command.startsWith(JS_REGISTER_EVENT)) {
      String event = uri.getQueryParameter("event");
      if (!TextUtils.isEmpty(event)) {
        hyperWebView.jsMethods.add(event);
      }
    } else if (command.startsWith(BRIDGE_MESSAGE)) {
      if(view != null){
        ((HyperWebView) view).invokeFetchMessage();
      }
    }
  }

  /**
   * 是否为 bridge 内置命令
   */
  private boolean isBridgeBuildInCommand(String command) {
    return command.startsWith(BRIDGE_READY)
            || command.startsWith(BRIDGE_CALLBACK)
            || command.startsWith(JS_REGISTER_EVENT)
            || command.startsWith(BRIDGE_MESSAGE);
  }

  /**
   * 如果是未授权页面，就拒绝该地址的消息
   */
  private boolean isInvokingAllowed(String url) {
    // A missing guard is treated as a setup error and throws, instead of allowing or quietly
    // refusing commands.
    if (HyperEngine.getGuard() == null){
      throw new IllegalStateException("Should set Guard to HyperEngine for security！");
    }
    return HyperEngine.getGuard().inspect(url);
  }

  private boolean isCommand(String url){
    // Only the scheme is compared, so any host or path under vkappbridge counts as a command.
    Uri uri = Uri.parse(url);
    return TextUtils.equals(SCHEME_APP_BRIDGE, uri.getScheme());
  }
}
