package report;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Sends an app event, with a message and optional properties, to the analytics service. */
public class ReportUtils {

    /** The message goes out as the "message" property; a null message or map adds nothing. */
    public static void reportEvent(String event, String message, Map<String, String> params) {
        JSONObject properties = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
            if (message != null) {
                properties.put("message", message);
            }
        } catch (JSONException e) {
            // A null key is the only failure; the event still goes out with what was put.
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
