/*
 * Builds a "webViewLoad" tracking message with a URL and its load time.
 */
package app.tracking;

import org.json.JSONException;

public class WebViewLoadTrackingMessage extends TrackingMessage {

    public WebViewLoadTrackingMessage(String url, long loadTime) {
        try {
            // On Android a null url removes the key, leaving only loadTime in the payload.
            payload.put("url", url);
            payload.put("loadTime", loadTime);
        } catch (JSONException e) {
        }
    }

    @Override
    public String getType() {
        return "webViewLoad";
    }
}
