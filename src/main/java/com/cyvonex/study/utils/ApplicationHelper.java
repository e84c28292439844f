package com.cyvonex.study.utils;

import android.app.Application;

/** The application and debug flag for the study utilities. */
public class ApplicationHelper {
    private static Application mAppContext;
    private static boolean debug;

    public static void setmAppContext(Application application) {
        mAppContext = application;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
