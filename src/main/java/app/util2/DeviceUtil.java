package app.util2;

import android.content.Context;

/**
 * Which device classes and features the app supports. Phones are told apart from tablets by the
 * smallest screen width (600dp and up is a tablet, which is always supported).
 */
public class DeviceUtil {
    private static boolean supportPhone;
    private static boolean supportAdvertising;
    private static boolean supportAdvertisingLaunch;

    public static void setSupportPhone(Context context, boolean support) {
        supportPhone = support;
    }

    public static void setSupportAdvertising(Context context, boolean support) {
        supportAdvertising = support;
    }

    public static void setSupportAdvertisingLaunch(Context context, boolean support) {
        supportAdvertisingLaunch = support;
    }

    public static boolean isPhone(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    public static boolean isSupportedModel(Context context) {
        return !isPhone(context) || supportPhone;
    }

    public static boolean isAlwaysEnabled(Context context) {
        return true;
    }
}
