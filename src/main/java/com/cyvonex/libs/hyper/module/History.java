/*
 * Implements the "history" module: back steps back inside the current Weex or web container when
 * it can, otherwise asks the container's finish listener to end the page, doing nothing if none is
 * set. go hands the index to the engine's go-back handler and does nothing when no handler is set.
 */
package com.cyvonex.libs.hyper.module;

import androidx.annotation.Keep;

import com.taobao.weex.annotation.JSMethod;
import com.cyvonex.libs.hyper.FinishListener;
import com.cyvonex.libs.hyper.HyperContainer;
import com.cyvonex.libs.hyper.HyperModule;
import com.cyvonex.libs.hyper.Param;

import core.HyperEngine;

@Keep
@com.cyvonex.libs.hyper.Module(forWeex = true, forWebView = true, name = "history")
public class History extends HyperModule {

  @JSMethod
  public void back() {
    HyperContainer hyperContainer = getHyperContainer();

    if (hyperContainer.canGoBack()) {
      hyperContainer.goBack();
      return;
    }

    // Call finish listener
    FinishListener finishListener = hyperContainer.getFinishListener();
    if (finishListener != null) {
      finishListener.onFinish();
    }
  }

  @JSMethod
  public void go(@Param("index") int index) {
    if (HyperEngine.getGoBackHandler() != null) {
      HyperEngine.getGoBackHandler().onCallGoBack(index);
    }
  }
}
