/*
 * Starts the Sensors Data analytics SDK against a fixed server URL, then turns on automatic
 * collection of screen views, clicks, app start and app end, installs an event callback and
 * registers super properties that the SDK adds to later events. registerStudentId can be called
 * again later to register the current account's user id the same way. Any exception in the steps
 * after start is swallowed, so a failure part-way leaves the earlier steps in effect.
 */
package app.bootstrap;

import android.app.Application;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.cyvonex.sensor.TrackInterceptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnalyticsInitializer {

    public static void initAnalytics(Application application){
        SAConfigOptions saConfigOptions = new SAConfigOptions("https://analytics.example/sa?project=default");
        // The SDK must be started here before any sharedInstance() call below configures it.
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);

        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            // 1、打开自动采集
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            // 2、设置事件回调
            SensorsDataAPI.sharedInstance().setTrackEventCallBack(TrackInterceptor.getInstance());
            // 3、设置公共属性
            JSONObject properties = new JSONObject();
            properties.put("product", "ai_study");
            properties.put("business", "app_ai_study_android");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            // 4、记录 student_id
            registerStudentId();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the user id from AccountManager and registers it under student_id; if the id is null,
     * Android's JSONObject.put removes the key, so an empty object is registered and nothing
     * changes.
     */
    public static void registerStudentId(){
        try {
            String unionId = AccountManager.getInstance().getUserId();
            JSONObject properties = new JSONObject();
            properties.put("student_id", unionId);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
        }
    }
}
