// Stand-in for the Geetest GT3 captcha SDK (com.geetest.sdk), written for this project: only the members the app uses.
package com.geetest.sdk;

/** Why a captcha round failed. */
public class GT3ErrorBean {
    public final String errorCode;
    public final String errorDesc;

    public GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorDesc;
    }
}
