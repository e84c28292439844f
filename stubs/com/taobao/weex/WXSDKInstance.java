// Stand-in for the Weex Android SDK (not served), written for this project: only what the app calls.
// The Weex JS engine and renderer are not part of this build: an instance renders a page as a
// plain text view of its template (or of its bundle URL) and reports it to its render listener
// as the SDK would; an empty template or URL is reported as an exception.
package com.taobao.weex;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Context context;
    private final String instanceId = String.valueOf(NEXT_ID.getAndIncrement());
    private IWXRenderListener renderListener;
    private String bundleUrl;
    private TextView rootView;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    public void render(String template) {
        render("", template, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
            WXRenderStrategy flag) {
        show(template);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
            WXRenderStrategy flag) {
        bundleUrl = url;
        show(url);
    }

    public void refreshInstance(String jsonData) {
        refresh(jsonData);
    }

    public void refreshInstance(Map<String, Object> data) {
        refresh(data == null ? null : data.toString());
    }

    private void refresh(String data) {
        if (rootView == null) {
            return;
        }
        rootView.setText(data);
        if (renderListener != null) {
            renderListener.onRefreshSuccess(this, rootView.getWidth(), rootView.getHeight());
        }
    }

    private void show(String content) {
        if (renderListener == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            renderListener.onException(this, "-1", "empty page");
            return;
        }
        rootView = new TextView(context);
        rootView.setText(content);
        renderListener.onViewCreated(this, rootView);
        renderListener.onRenderSuccess(this, rootView.getWidth(), rootView.getHeight());
    }

    public View getRootView() {
        return rootView;
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        renderListener = null;
        rootView = null;
    }
}
