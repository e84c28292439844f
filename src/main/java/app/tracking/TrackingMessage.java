/*
 * Base for tracking messages: subclass constructors fill the JSON payload, and getContent
 * serializes it, returning "" if payload has been set to null.
 */
package app.tracking;

import cn.com.cyvonex.log.Message;

import org.json.JSONObject;

public abstract class TrackingMessage extends Message {

    public JSONObject payload;

    public TrackingMessage() {
        payload = new JSONObject();
    }

    @Override
    public String getContent() {
        if (payload == null) {
            return "";
        } else {
            return payload.toString();
        }
    }
}
