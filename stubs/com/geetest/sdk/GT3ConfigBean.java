// Stand-in for the Geetest GT3 captcha SDK (com.geetest.sdk), written for this project: only the members the app uses.
package com.geetest.sdk;

import org.json.JSONObject;

/** What a captcha round is started with: the listener and the server's registration (API1) answer. */
public class GT3ConfigBean {
    int pattern;
    boolean canceledOnTouchOutside = true;
    boolean unCanceledOnTouchKeyCodeBack;
    String lang;
    int timeout;
    int webviewTimeout;
    GT3Listener listener;
    JSONObject api1Json;

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        this.canceledOnTouchOutside = canceled;
    }

    public void setUnCanceledOnTouchKeyCodeBack(boolean unCanceled) {
        this.unCanceledOnTouchKeyCodeBack = unCanceled;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int timeout) {
        this.webviewTimeout = timeout;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void setApi1Json(JSONObject json) {
        this.api1Json = json;
    }
}
