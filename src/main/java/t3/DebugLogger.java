package t3;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import app.util2.Logger;

/**
 * Tracking events: each payload names its event under "event_id" and goes to the analytics SDK
 * as that event with the payload as its properties (a page view, a click or another event).
 */
public class DebugLogger {
    private static final String TAG = "DebugLogger";
    private static final String KEY_EVENT_ID = "event_id";

    /** A line for the debug log. */
    public static void log(String msg) {
        Logger.d(TAG, msg);
    }

    public static void trackPageView(JSONObject json) {
        track("page_view", json);
    }

    public static void trackClick(JSONObject json) {
        track("click", json);
    }

    /** A network result or error, as TrackNetInterceptor reports it. */
    public static void report(JSONObject json) {
        track("report", json);
    }

    public static void trackEvent(JSONObject json) {
        track("event", json);
    }

    private static void track(String kind, JSONObject json) {
        String eventId = json.optString(KEY_EVENT_ID);
        Logger.d(TAG, kind + " " + json);
        if (!eventId.isEmpty()) {
            SensorsDataAPI.sharedInstance().track(eventId, json);
        }
    }
}
