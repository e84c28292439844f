/*
 * Builds a "net" tracking message whose JSON payload describes one network request, either from
 * separate values or from the network library's request, response and loading tracking records.
 */
package app.tracking;

import me.zeyuan.lib.network.Tracker;

import org.json.JSONException;

public class NetworkTrackingMessage extends TrackingMessage {

    /**
     * Null arguments become "" or 0, so all six keys are always present; for example a null
     * statusCode is written as 0.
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
     * Each record adds its keys only when that record is non-null, so missing records leave their
     * keys out. A null url or method is written as "".
     */
    public NetworkTrackingMessage(Tracker.RequestTracking reqTracking, Tracker.ResponseTracking respTracking, Tracker.LoadingTracking loadingTracking, String reqId) {
        try {
            if (reqTracking != null) {
                payload.put("url", reqTracking.url == null ? "" : reqTracking.url);
                payload.put("statuscode", reqTracking.statusCode);
                payload.put("method", reqTracking.method == null ? "" : reqTracking.method);
                payload.put("rtt", reqTracking.rtt);
            }
            if (respTracking != null) {
                payload.put("upsize", respTracking.upsize);
            }
            // Only this constructor adds requestTime and responseTime.
            if (loadingTracking != null) {
                payload.put("downsize", loadingTracking.downsize);
                payload.put("requestTime", loadingTracking.requestTime);
                payload.put("responseTime", loadingTracking.responseTime);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public String getType() {
        return "net";
    }
}
