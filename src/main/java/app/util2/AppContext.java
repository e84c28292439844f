package app.util2;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for code that has no context of its own. init() runs first in
 * AiStudyApp.onCreate().
 */
public class AppContext {
    private static Application application;
    /** Read as a property from Kotlin; isDebug() is the same flag for method callers. */
    public static boolean isDebug;
    private static boolean testMode;

    public static void init(Application app) {
        application = app;
    }

    public static void ensureInitialized() {
        if (application == null) {
            throw new IllegalStateException("AppContext.init() has not run");
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Application getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getInstance() {
        return application;
    }

    /** Whether the user may choose a business site (region); this build serves one. */
    public static boolean supportMultiBusiness() {
        return false;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isProd() {
        return !isDebug;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }
}
