package util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util2.AppContext;

/** The installed app's version. */
public class AppVersionUtils {

    /** The manifest's versionCode, or 0 when it can't be read. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        Context context = AppContext.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
