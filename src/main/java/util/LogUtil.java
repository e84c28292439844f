package util;

import android.util.Log;

/**
 * Log lines of the network engines.
 */
public final class LogUtil {

    private static final String TAG = "rookieconfig";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
