package apm;

import android.app.Application;

/**
 * Performance monitoring start-up. The APM service itself is not part of this build: this keeps
 * the application and the device id that its reports would carry.
 */
public class ApmInitializer {
    private static Application application;
    private static String deviceId;

    public static void init(Application app, String androidId) {
        application = app;
        deviceId = androidId;
    }
}
