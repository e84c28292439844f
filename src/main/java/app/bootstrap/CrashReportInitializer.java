/*
 * Sets up Bugly crash reporting, choosing a release or debug app id by AppContext.isDebug(); the
 * debug branch also passes true for the SDK's debug mode. It then tags reports with a user id.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.cyvonex.study.utils.DeviceUtils;

import com.melderio.cyvonex.engine.account.AccountManager;
import app.util2.AppContext;

public class CrashReportInitializer {

    public static void initCrashReport(Application application){
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        if (!AppContext.isDebug()) {
            CrashReport.initCrashReport(application, "YOUR_BUGLY_RELEASE_APP_ID", false, strategy);
        } else {
            CrashReport.initCrashReport(application, "YOUR_BUGLY_DEBUG_APP_ID", true, strategy);
        }
        configureCrashUserId(application);
    }

    public static void configureCrashUserId(Context context) {
        // The id falls back in order: account user id, then device info, then the literal
        // "default" if both are empty.
        String userId = AccountManager.getInstance(context).getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = DeviceUtils.getDeviceInfo();
        }
        CrashReport.setUserId(TextUtils.isEmpty(userId) ? "default" : userId);
    }
}
