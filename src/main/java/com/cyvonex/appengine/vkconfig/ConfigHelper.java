package com.cyvonex.appengine.vkconfig;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's identity (name, scheme, package) that AiStudyApp passes in as JSON at start-up. */
public class ConfigHelper {
    private static JSONObject configInfo = new JSONObject();
    private static boolean debug;

    public static void initConfigInfo(Context context, String json, boolean isDebug) {
        try {
            configInfo = new JSONObject(json);
        } catch (JSONException e) {
            configInfo = new JSONObject();
        }
        debug = isDebug;
    }
}
