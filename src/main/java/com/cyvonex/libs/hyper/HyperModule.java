/*
 * Base for modules that serve both Weex pages and web view pages: the caller flag picks whether
 * the context and container come from the Weex instance or from the web view given by setWebView.
 * The caller starts as WEEX, so a web view caller must call setCaller(WEBVIEW) and setWebView
 * before getContext or getHyperContainer.
 */
package com.cyvonex.libs.hyper;

import android.content.Context;

import com.taobao.weex.common.WXModule;
import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.cyvonex.libs.hyper.weex.HyperWeexView;

import core.HyperEngine;

/** 主要用于使某类特性可以同时使用于 weex page 和 webview page */
public class HyperModule extends WXModule {

  public enum Caller {
    WEBVIEW, WEEX
  }

  private Caller caller = Caller.WEEX;

  public Caller getCaller(){
    return caller;
  }

  public Context getContext(){
    Context context = caller == Caller.WEEX ? mWXSDKInstance.getContext() : getWebView().getContext();
    return context;
  }

  public HyperContainer getHyperContainer() {
    HyperContainer hyperContainer = caller == Caller.WEEX ? getWeexView() : getWebView();
    return hyperContainer;
  }

  public HyperWebView webView;

  public HyperWebView getWebView(){
    return webView;
  }

  public HyperWeexView getWeexView() {
    return HyperEngine.getWeexView(mWXSDKInstance.getInstanceId());
  }

  public void setCaller(Caller caller){
    this.caller = caller;
  }

  public void setWebView(HyperWebView webView){
    this.webView = webView;
  }
}
