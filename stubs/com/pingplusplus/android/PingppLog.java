// Stand-in for the Ping++ payment SDK's log, written for this project: debug lines to logcat.
package com.pingplusplus.android;

import android.util.Log;

public class PingppLog {
    public static void d(String msg) {
        Log.d("PING++", msg);
    }
}
