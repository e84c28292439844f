// Stand-in for the Geetest GT3 captcha SDK (com.geetest.sdk), written for this project: only the members the app uses.
package com.geetest.sdk;

import org.json.JSONException;

/** Events of one captcha round. */
public abstract class GT3Listener {
    public abstract void onReceiveCaptchaCode(int code);

    /** The passed captcha: JSON with geetest_challenge, geetest_validate and geetest_seccode. */
    public void onDialogResult(String result) throws JSONException {
    }

    public abstract void onStatistics(String result);

    public abstract void onClosed(int code);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean error);

    public abstract void onButtonClick();

    public void onDialogReady(String duration) {
    }
}
