package com.cyvonex.study.utils;

import android.util.Log;

/** The study modules' short log calls, written to logcat under one tag. */
public class Vklogger {
    public static final String TAG = "Vklogger";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
