/*
 * Builds a "pageLaunch" tracking message with page timing values. A null className or router is
 * left out of the payload rather than written empty.
 */
package app.tracking;

import org.json.JSONException;

public class PageLaunchTrackingMessage extends TrackingMessage {

    public PageLaunchTrackingMessage(String className, String router, long pageLaunchTime, long appLaunchTime, long pageRenderTime) {
        try {
            if (className != null) {
                payload.put("className", className);
            }
            if (router != null) {
                payload.put("router", router);
            }
            payload.put("pageLaunchTime", pageLaunchTime);
            payload.put("appLaunchTime", appLaunchTime);
            payload.put("pageRenderTime", pageRenderTime);
        } catch (JSONException e) {
        }
    }

    /**
     * Same as the other constructor but without appLaunchTime.
     */
    public PageLaunchTrackingMessage(String className, String router, long pageLaunchTime, long pageRenderTime) {
        try {
            if (className != null) {
                payload.put("className", className);
            }
            if (router != null) {
                payload.put("router", router);
            }
            payload.put("pageLaunchTime", pageLaunchTime);
            payload.put("pageRenderTime", pageRenderTime);
        } catch (JSONException e) {
        }
    }

    @Override
    public String getType() {
        return "pageLaunch";
    }
}
