package com.cyvonex.libs.hyper.weex;

/** Told when HyperWeexView's page stack changes. */
public interface HistoryChangedListener {

    void onHistoryChanged();
}
