package app.tracking;

import me.zeyuan.lib.network.Tracker;

import org.json.JSONException;

public class NetworkTrackingMessage extends TrackingMessage {

    /**
     * Nulls become "" or 0, so every listed key is always present.
     */
    public NetworkTrackingMessage(String url, String method, Integer statusCode, Long rtt, Long upsize, Long downsize, String reqId) {
        try {
            payload.put("url", url == null ? "" : url);
            payload.put("statuscode", statusCode == null ? 0 : statusCode.intValue());
            payload.put("method", method == null ? "" : method);
            payload.put("rtt", rtt == null ? 0 : rtt.longValue());
            payload.put("upsize", upsize == null ? 0 : upsize.longValue());
            payload.put("downsize", downsize == null ? 0 : downsize.longValue());
        } catch (JSONException e) {
        }
    }

    /**
     * Unlike the other constructor, keys appear only for non-null tracking objects; a null object
     * omits its keys rather than defaulting them. This form also adds requestTime and
     * responseTime.
     */
    public NetworkTrackingMessage(Tracker.a_2 reqTracking, Tracker.b_2 respTracking, Tracker.c_2 loadingTracking, String reqId) {
        try {
            if (reqTracking != null) {
                payload.put("url", reqTracking.b == null ? "" : reqTracking.b);
                payload.put("statuscode", reqTracking.d);
                payload.put("method", reqTracking.a == null ? "" : reqTracking.a);
                payload.put("rtt", reqTracking.e);
            }
            if (respTracking != null) {
                payload.put("upsize", respTracking.d);
            }
            if (loadingTracking != null) {
                payload.put("downsize", loadingTracking.a);
                payload.put("requestTime", loadingTracking.d);
                payload.put("responseTime", loadingTracking.e);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public String getType() {
        return "net";
    }
}
