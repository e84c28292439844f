/*
 * Pairs a status code with a JSON payload. toJson builds the object that WebCallback sends to the
 * page: {"code": code, "data": data}.
 */
package com.cyvonex.libs.hyper.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A module's answer to the page: a status code and its data.
 */
public class JsResponse {

    public final int code;
    public final JSONObject data;

    public JsResponse(int code, JSONObject data) {
        this.code = code;
        this.data = data;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            // A null payload becomes an empty object, so the page can read data's fields without a
            // null check.
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
