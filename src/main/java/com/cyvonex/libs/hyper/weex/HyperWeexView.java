/*
 * Hosts a back stack of Weex SDK instances inside a FrameLayout, one instance per loaded page.
 * Each load creates an instance, pushes it, makes it current, registers it with HyperEngine and
 * listens to its render callbacks. When the instance reports its root view, the view is appended
 * as the top child, so the stack and the children grow together and goBack pops both. Render
 * success, refresh success and exception callbacks go on to the optional RenderListener and end
 * the loading state started at creation. Lifecycle-annotated methods pass host events to every
 * stacked instance, and child changes notify the HistoryChangedListener.
 */
package com.cyvonex.libs.hyper.weex;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.cyvonex.libs.hyper.FinishListener;
import com.cyvonex.libs.hyper.HyperContainer;
import com.cyvonex.libs.hyper.LoadingListener;
import com.cyvonex.libs.hyper.RenderListener;
import com.cyvonex.libs.hyper.views.DefaultErrorView;
import com.cyvonex.libs.hyper.webview.UrlInterceptor;
import com.cyvonex.libs.hyper.webview.InterceptResult;

import java.util.Map;
import java.util.Stack;

import core.HyperEngine;

public class HyperWeexView extends FrameLayout implements IWXRenderListener, HyperContainer {

  /**
   * Log tag used by onException; onViewCreated writes the same literal directly.
   */
  private static final String TAG = "HyperView";

  private UrlInterceptor interceptor;

  private WXSDKInstance currentWeexInstance;
  /**
   * Instances in load order with the newest on top; goBack relies on the last child of this view
   * belonging to the top instance so it can remove both together.
   */
  private Stack<WXSDKInstance> weexInstances = new Stack<>();
  private LoadingListener loadingListener;
  private FinishListener finishListener;
  private RenderListener renderListener;
  private HistoryChangedListener historyChangedListener;
  private View errorView;
  /**
   * Until a page colour is set, onViewCreated falls back to the theme's
   * colorBackground.
   */
  private int backgroundColor = -1;
  /**
   * Set only by setPageBackground; needed because -1 is itself a valid ARGB colour (opaque white),
   * so backgroundColor alone cannot tell unset from chosen.
   */
  private boolean pageBackgroundSet = false;



  public HyperWeexView(Context context) {
    super(context);
    init();
  }

  public HyperWeexView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public HyperWeexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @NonNull
  private WXSDKInstance createWeexInstance() {
    WXSDKInstance weexInstanceTemp = new WXSDKInstance(getContext());
    weexInstances.add(weexInstanceTemp);
    currentWeexInstance = weexInstanceTemp;
    HyperEngine.registerInstance(weexInstanceTemp.getInstanceId(), this);
    weexInstanceTemp.registerRenderListener(this);
    if (loadingListener != null) {
      loadingListener.onStart();
    }
    return weexInstanceTemp;
  }

  /**
   * Reads colorBackground from the current theme and falls back to getSolidColor() when the theme
   * lacks it; the TypedArray is recycled once the colour is read.
   */
  private int getBackgroundFromTheme() {
    final int[] attrs = new int[]{android.R.attr.colorBackground};
    TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs);
    int color = ta.getColor(0, getSolidColor());
    ta.recycle();
    return color;
  }

  private void init() {
    errorView = new DefaultErrorView(getContext());
    // Every child added or removed counts as a history change, page views and the error view
    // alike, so listeners hear about loads, goBack, refresh and errors.
    setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
        if (historyChangedListener != null) {
          historyChangedListener.onHistoryChanged();
        }
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
        if (historyChangedListener != null) {
          historyChangedListener.onHistoryChanged();
        }
      }
    });
  }

  @Override
  public boolean canGoBack() {
    // One child is the root page; only a second or later child can be popped.
    return getChildCount() > 1;
  }

  @Override
  public UrlInterceptor getAvailableInterceptor() {
    // A per-view interceptor takes precedence over the engine-wide one.
    return interceptor != null ? interceptor : HyperEngine.getUrlInterceptor();
  }

  @Override
  public FinishListener getFinishListener() {
    return finishListener;
  }

  @Override
  public LoadingListener getLoadingListener() {
    return loadingListener;
  }

  @Override
  public UrlInterceptor getUrlInterceptor() {
    return interceptor;
  }

  public WXSDKInstance getWeexInstance() {
    return currentWeexInstance;
  }

  @Override
  public void goBack() {
    // Keeps the root page in place.
    if (getChildCount() == 1) {
      return;
    }
    // Pops the top instance, removes the last child, destroys the instance, then makes the new top
    // current, or null if the stack is empty.
    WXSDKInstance removedInstance = weexInstances.pop();
    removeViewAt(getChildCount() - 1);
    destroyInstance(removedInstance);
    currentWeexInstance = weexInstances.empty() ? null : weexInstances.peek();
  }

  @Override
  public void load(String url) {
    // Empty bundle token, no options or init data, asynchronous append rendering.
    load("", url, null, null, WXRenderStrategy.APPEND_ASYNC);
  }

  public void loadLocal(String template) {
    WXSDKInstance instance = createWeexInstance();
    instance.render(template);
  }

  /**
   * A rejected URL becomes null, and load then returns early on its empty check, so nothing
   * renders; with no interceptor the URL passes through unchanged.
   */
  public void loadWithInterceptor(String url) {
    UrlInterceptor interceptor = getAvailableInterceptor();
    if (interceptor != null) {
      InterceptResult result = interceptor.process(InterceptResult.of(url));
      if (result.isAllowed()) {
        url = result.getUrl();
      } else {
        url = null;
      }
    }
    load(url);
  }

  /**
   * These callbacks run only if this view is added as an observer of a Lifecycle; each one passes
   * the event to every stacked instance, bottom of the stack first.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onCreate() {
    for (WXSDKInstance instance : weexInstances) {
      if (instance != null) {
        instance.onActivityCreate();
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    // Destroys and unregisters every instance but leaves the stack and the child views as they
    // are.
    for (WXSDKInstance instance : weexInstances) {
      if (instance != null) {
        destroyInstance(instance);
      }
    }
  }

  /**
   * Undoes the registration made in createWeexInstance.
   */
  private static void destroyInstance(WXSDKInstance instance) {
    instance.onActivityDestroy();
    HyperEngine.unregisterInstance(instance.getInstanceId());
  }

  @Override
  public void onException(WXSDKInstance wxSDKInstance, String s, String s1) {
    Log.i(TAG, "onException: " + s + " : " + s1);
    // Detaching the error view first lets it be shown again after a later exception, since addView
    // rejects a child that already has a parent.
    if (errorView.getParent() instanceof ViewGroup) {
      ((ViewGroup) errorView.getParent()).removeView(errorView);
    }
    addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    if (renderListener != null) {
      renderListener.onException(wxSDKInstance, s, s1);
    }
    if (loadingListener != null) {
      loadingListener.onStop();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    for (WXSDKInstance instance : weexInstances) {
      if (instance != null) {
        instance.onActivityPause();
      }
    }
  }

  @Override
  public void onRefreshSuccess(WXSDKInstance wxSDKInstance, int i, int i1) {
    if (renderListener != null) {
      renderListener.onRefreshSuccess(wxSDKInstance, i, i1);
    }
    if (loadingListener != null) {
      loadingListener.onStop();
    }
  }

  @Override
  public void onRenderSuccess(WXSDKInstance wxSDKInstance, int i, int i1) {
    if (renderListener != null) {
      renderListener.onRenderSuccess(wxSDKInstance, i, i1);
    }
    if (loadingListener != null) {
      loadingListener.onStop();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    for (WXSDKInstance instance : weexInstances) {
      if (instance != null) {
        instance.onActivityResume();
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    for (WXSDKInstance instance : weexInstances) {
      if (instance != null) {
        instance.onActivityStart();
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop() {
    for (WXSDKInstance instance : weexInstances) {
      if (instance != null) {
        instance.onActivityStop();
      }
    }
  }

  @Override
  public void onViewCreated(WXSDKInstance wxSDKInstance, View view) {
    Log.i("HyperView", "onViewCreated: "+getWidth() + " X " +getHeight());
    // Until setPageBackground runs, each new page takes the theme colour; after that it takes the
    // chosen colour.
    view.setBackgroundColor(!pageBackgroundSet ? getBackgroundFromTheme() : backgroundColor);
    // Appended last, so the newest page is drawn over the earlier ones.
    addView(view);
    if (renderListener != null) {
      renderListener.onViewCreated(wxSDKInstance, view);
    }
  }

  public void load(String url, Map<String, Object> options) {
    load("", url, options, null, WXRenderStrategy.APPEND_ASYNC);
  }

  public void load(String bundleToken, String url, Map<String, Object> options, String initData,
      WXRenderStrategy strategy) {
    // A null or empty URL does nothing: no instance is created and no loading start fires.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    WXSDKInstance instance = createWeexInstance();
    instance.renderByUrl(bundleToken, url, options, initData, strategy);
  }

  public void loadLocal(String bundleToken, String template, Map<String, Object> options,
      String initData, WXRenderStrategy strategy) {
    WXSDKInstance instance = createWeexInstance();
    instance.render(bundleToken, template, options, initData, strategy);
  }

  /**
   * Drops the top view, reloads currentWeexInstance's bundle URL, then destroys the dropped
   * instance. The reload pushes a fresh instance in their place.
   */
  public void refresh() {
    if (getChildCount() > 0) {
      removeViewAt(getChildCount() - 1);
    }
    // Popped before load so the instance load pushes becomes the new top; currentWeexInstance
    // still points at the popped instance here, which is where the bundle URL comes from.
    WXSDKInstance removedInstance = weexInstances.empty() ? null : weexInstances.pop();
    if (currentWeexInstance != null) {
      load(currentWeexInstance.getBundleUrl());
    }
    if (removedInstance != null) {
      destroyInstance(removedInstance);
    }
  }

  public void refresh(String initData) {
    if (loadingListener != null) {
      loadingListener.onStart();
    }
    // Refreshes the current instance in place without pushing a new one; an instance must already
    // be loaded, and loading ends in onRefreshSuccess or onException.
    currentWeexInstance.refreshInstance(initData);
  }

  public void refreshData(Map<String, Object> options) {
    if (loadingListener != null) {
      loadingListener.onStart();
    }
    currentWeexInstance.refreshInstance(options);
  }

  public void setCustomErrorView(@NonNull View errorView) {
    this.errorView = errorView;
  }

  @Override
  public void setFinishListener(FinishListener finishListener) {
    this.finishListener = finishListener;
  }

  public void setHistoryChangedListener(
      HistoryChangedListener historyChangedListener) {
    this.historyChangedListener = historyChangedListener;
  }

  @Override
  public void setLoadingListener(LoadingListener loadingListener) {
    this.loadingListener = loadingListener;
  }

  public void setPageBackground(int color) {
    backgroundColor = color;
    pageBackgroundSet = true;
    // Recolours every existing child, including an error view if one is showing.
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setBackgroundColor(backgroundColor);
    }
  }

  public void setRenderListener(RenderListener renderListener) {
    this.renderListener = renderListener;
  }

  @Override
  public void setUrlInterceptor(UrlInterceptor interceptor) {
    this.interceptor = interceptor;
  }
}
