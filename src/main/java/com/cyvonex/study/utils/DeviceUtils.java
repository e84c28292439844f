/*
 * Reads device facts from Build, Settings and display metrics, plus the app's version name. The
 * helpers are static and read the values again on each call.
 */
package com.cyvonex.study.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import app.config.BuildConfig;

/** Device facts for the user agent, crash reports and APM. */
public class DeviceUtils {
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // The per-device ANDROID_ID from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceInfo() {
        // Gives brand, model and release joined by commas, in that order, with no spaces.
        return getDeviceBrand() + "," + getSystemModel() + "," + getSystemVersion();
    }

    /** The screen's diagonal in inches, rounded to one decimal. */
    public static double getScreenInch(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches on each side. For example, 1080/400 = 2.7
        // and 1920/400 = 4.8. The diagonal is sqrt(7.29 + 23.04) ≈ 5.507. Multiplying by 10 and
        // rounding gives 55, and dividing by 10.0 gives 5.5.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.round(Math.sqrt(width * width + height * height) * 10) / 10.0;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
