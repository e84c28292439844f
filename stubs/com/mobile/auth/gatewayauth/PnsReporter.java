// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

import android.util.Log;

/** The SDK's own log. */
public class PnsReporter {
    private boolean loggerEnable = true;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    void log(String message) {
        if (loggerEnable) {
            Log.d("PnsReporter", message);
        }
    }
}
