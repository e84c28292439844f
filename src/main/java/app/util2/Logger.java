/*
 * Sends tagged lines to android.util.Log; the long-named methods only forward to the one-letter
 * ones, and one static flag set by enableDebug gates the debug and info levels.
 */
package app.util2;

import android.util.Log;

/**
 * Log facade. Debug and info lines are written only after enableDebug(true); warnings and errors
 * always are.
 */
public class Logger {
    /**
     * Static, so the flag holds for the whole process; it starts false, so debug and info lines
     * are dropped until enableDebug(true).
     */
    private static boolean debug;

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf makes a null message print as the text "null" instead of passing null
            // to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * Always logged, like e, with the throwable's stack trace added by Log.
     */
    public static void exception(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
