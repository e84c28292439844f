// Stand-in for the Tencent X5 (TBS) WebSettings, written for this project: each setting is handed
// on to the hosted android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS, TEXT_AUTOSIZING }

    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    private final android.webkit.WebSettings system;
    private LayoutAlgorithm layoutAlgorithm = LayoutAlgorithm.NARROW_COLUMNS;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public boolean getDatabaseEnabled() { return system.getDatabaseEnabled(); }
    public void setDatabaseEnabled(boolean enabled) { system.setDatabaseEnabled(enabled); }
    public boolean getJavaScriptEnabled() { return system.getJavaScriptEnabled(); }
    public void setJavaScriptEnabled(boolean enabled) { system.setJavaScriptEnabled(enabled); }
    public boolean getDomStorageEnabled() { return system.getDomStorageEnabled(); }
    public void setDomStorageEnabled(boolean enabled) { system.setDomStorageEnabled(enabled); }
    public void setSupportZoom(boolean support) { system.setSupportZoom(support); }
    public boolean getBuiltInZoomControls() { return system.getBuiltInZoomControls(); }
    public void setBuiltInZoomControls(boolean enabled) { system.setBuiltInZoomControls(enabled); }
    public boolean getDisplayZoomControls() { return system.getDisplayZoomControls(); }
    public void setDisplayZoomControls(boolean enabled) { system.setDisplayZoomControls(enabled); }
    public boolean getUseWideViewPort() { return system.getUseWideViewPort(); }
    public void setUseWideViewPort(boolean use) { system.setUseWideViewPort(use); }
    public boolean getLoadWithOverviewMode() { return system.getLoadWithOverviewMode(); }
    public void setLoadWithOverviewMode(boolean overview) { system.setLoadWithOverviewMode(overview); }
    public LayoutAlgorithm getLayoutAlgorithm() { return layoutAlgorithm; }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        layoutAlgorithm = algorithm;
        // SINGLE_COLUMN is not passed on as set: the hosted platform view lays out as NORMAL,
        // while getLayoutAlgorithm still answers SINGLE_COLUMN from the field above.
        system.setLayoutAlgorithm(algorithm == LayoutAlgorithm.SINGLE_COLUMN
                ? android.webkit.WebSettings.LayoutAlgorithm.NORMAL
                : android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() { return system.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean allow) { system.setJavaScriptCanOpenWindowsAutomatically(allow); }
    public boolean getMediaPlaybackRequiresUserGesture() { return system.getMediaPlaybackRequiresUserGesture(); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { system.setMediaPlaybackRequiresUserGesture(require); }
    public int getMixedContentMode() { return system.getMixedContentMode(); }
    public void setMixedContentMode(int mode) { system.setMixedContentMode(mode); }
    public String getUserAgentString() { return system.getUserAgentString(); }
    public void setUserAgentString(String agent) { system.setUserAgentString(agent); }
    public int getCacheMode() { return system.getCacheMode(); }
    public void setCacheMode(int mode) { system.setCacheMode(mode); }
    public int getTextZoom() { return system.getTextZoom(); }
    public void setTextZoom(int zoom) { system.setTextZoom(zoom); }
}
