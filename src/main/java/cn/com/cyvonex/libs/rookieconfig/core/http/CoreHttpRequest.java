/*
 * Holds an HTTP request's parts as public fields and flattens them into one JSON text for the long
 * connection.
 */
package cn.com.cyvonex.libs.rookieconfig.core.http;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * An HTTP request as it travels over the long connection.
 */
public class CoreHttpRequest {

    public String url;
    public String method;
    public Map<String, String> headers;
    public byte[] bodyBytes;

    /** {"url","method","headers":{..},"body":base64} (body only when there is one). */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("method", method);
            // Missing headers go out as an empty object, so the key is always present.
            json.put("headers", headers == null ? new JSONObject() : new JSONObject(headers));
            if (bodyBytes != null) {
                // Body bytes travel as Base64 because JSON holds only text.
                json.put("body", Base64.encodeToString(bodyBytes, Base64.NO_WRAP));
            }
        } catch (JSONException e) {
            // On a JSONException the fields put so far are still returned.
            e.printStackTrace();
        }
        return json.toString();
    }
}
