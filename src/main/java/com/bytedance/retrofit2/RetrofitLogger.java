/*
 * Writes log messages to android.util.Log, filtered by one static level threshold, and passes
 * error, info, warn and debugAndNotify messages to an optional static listener whatever that
 * threshold is. The level methods skip a call when its message is null, or in the Throwable
 * overloads when both message and throwable are null. The level is shared, mutable static state,
 * and setting it to DEBUG or below also makes throwIfDebug and reportThrowable throw instead of
 * staying quiet.
 */
package com.bytedance.retrofit2;

import android.util.Log;

/**
 * 日志输出类
 */
public class RetrofitLogger {

    /**
     * Default tag used by the overloads that take no tag.
     */
    public static final String TAG = "Logger";

    /**
     * A call reaches Logcat only when level <= its Log priority, e.g. with INFO (4) info, warn and
     * error print while debug (3) and verbose (2) stay silent.
     */
    public static int level = Log.INFO;
    /**
     * Notified of error, info, warn and debugAndNotify calls regardless of level; when null,
     * nobody is notified.
     */
    public static LogListener listener;

    /**
     * Throws only while debug output is enabled, so at INFO and above the same call does nothing.
     */
    public static void throwIfDebug(String msg) {
        if (isDebugEnabled()) {
            throw new IllegalStateException(msg);
        }
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (message == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable t) {
        // A null message with a non-null throwable is still logged; only both null skips the call.
        if (message == null && t == null) {
            return;
        }
        if (level <= Log.DEBUG) {
            Log.d(tag, message, t);
        }
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        if (message == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
        // The listener hears the message even when level filters out the Logcat line.
        if (listener != null) {
            listener.onError(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable t) {
        if (message == null && t == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(tag, message, t);
        }
        if (listener != null) {
            listener.onError(tag, message, t);
        }
    }

    public static boolean isDebugEnabled() {
        return level <= Log.DEBUG;
    }

    public static int getLevel() {
        return level;
    }

    /**
     * 将full class name 转化为simple class name
     * e.g. java.lang.String ==> String
     *
     * @param className 全路径的类名
     * @return simple className
     */
    public static String getSimpleClassName(String className) {
        // For "java.lang.String" the last dot is at index 9, so substring(10) gives "String"; a
        // name without a dot comes back unchanged.
        int lastIndexOfDot = className.lastIndexOf('.');
        if (lastIndexOfDot < 0) {
            return className;
        }
        return className.substring(lastIndexOfDot + 1);
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        if (message == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
        if (listener != null) {
            listener.onInfo(tag, message);
        }
    }

    public static void info(String tag, String message, Throwable t) {
        if (message == null && t == null) {
            return;
        }
        if (level <= Log.INFO) {
            Log.i(tag, message, t);
        }
        if (listener != null) {
            listener.onInfo(tag, message, t);
        }
    }

    /**
     * 输出调试日志，并通知监听器
     *
     * @param message 信息
     */
    public static void debugAndNotify(String message) {
        debugAndNotify(TAG, message);
    }

    public static void debugAndNotify(String tag, String message) {
        // This overload has no null-message guard, so a null message is passed to Log.d and to the
        // listener's onDebug.
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
        if (listener != null) {
            listener.onDebug(tag, message);
        }
    }

    public static void setListener(LogListener listener) {
        RetrofitLogger.listener = listener;
    }

    /**
     * 设置log输出等级。和android.util.Log中等级对应。
     * 调用者传入的级别要不低于这里设置的级别才能做log输出
     *
     * @param level log等级
     */
    public static void setLevel(int level) {
        // Takes an android.util.Log priority constant; a value above ERROR silences all Logcat
        // output, but listener callbacks keep firing.
        RetrofitLogger.level = level;
    }

    /**
     * Here level is a frame count that shadows the static field, not a log priority.
     */
    public static void logStackTrace(String tag, int level) {

        try {
            // Throwing and catching a fresh exception captures the current call stack.
            throw new Exception();
        } catch (Exception e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            // 忽略0（本方法）
            StringBuilder result = new StringBuilder();
            // Index 0 is this method, so the loop starts at 1 and stops before level; level 4
            // prints at most frames 1 to 3, one Class.method per line.
            for (int i = 1; i < Math.min(level, stackTraceElements.length); i++) {
                if (i > 1) {
                    result.append("\n");
                }
                result.append(getSimpleClassName(stackTraceElements[i].getClassName()))
                        .append(".")
                        .append(stackTraceElements[i].getMethodName());
            }
            // Emitted at verbose priority, so it shows in Logcat only when level is VERBOSE.
            RetrofitLogger.verbose(tag, result.toString());
        }
    }

    public static void reportThrowable(Throwable ex) {
        if (ex == null) {
            return;
        }
        ex.printStackTrace();
        // After the stack trace is printed, debug mode rethrows the error wrapped in a
        // RuntimeException so the caller sees it at once.
        if (isDebugEnabled()) {
            throw new RuntimeException("Error! Now in debug, we alert to you to correct it !", ex);
        }
    }

    public static void verbose(String message) {
        verbose(TAG, message);
    }

    public static void verbose(String tag, String message) {
        if (message == null) {
            return;
        }
        if (level <= Log.VERBOSE) {
            Log.v(tag, message);
        }
    }

    public static void verbose(String tag, String message, Throwable t) {
        if (message == null && t == null) {
            return;
        }
        if (level <= Log.VERBOSE) {
            Log.v(tag, message, t);
        }
    }

    public static void warn(String message) {
        warn(TAG, message);
    }

    public static void warn(String tag, String message) {
        if (message == null) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
        if (listener != null) {
            listener.onWarn(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable t) {
        if (message == null && t == null) {
            return;
        }
        if (level <= Log.WARN) {
            Log.w(tag, message, t);
        }
        if (listener != null) {
            listener.onWarn(tag, message, t);
        }
    }

    /**
     * 日志输出的监听接口
     */
    public static abstract class LogListener {
        /**
         * Every callback does nothing by default, so a subclass overrides only the ones it needs;
         * there is no verbose callback, and debug has only the two-argument form.
         */
        public void onError(String tag, String message) {
        }

        public void onError(String tag, String message, Throwable t) {
        }

        public void onInfo(String tag, String message) {
        }

        public void onInfo(String tag, String message, Throwable t) {
        }


        public void onDebug(String tag, String message) {
        }

        public void onWarn(String tag, String message) {
        }

        public void onWarn(String tag, String message, Throwable t) {
        }
    }


}
