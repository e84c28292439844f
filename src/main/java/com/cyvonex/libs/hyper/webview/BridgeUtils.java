package com.cyvonex.libs.hyper.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

import core.HyperEngine;

/**
 * The JavaScript side of the bridge. The page's script object window.HyperBridge queues its calls
 * and hands them over through _fetchQueue() (after a vkappbridge://__bridge_message__ signal), runs
 * native-to-page calls through _invoke(namespace, method, data, key) and answers them with
 * vkappbridge://__bridge_callback__?data=JSON#key, and receives module answers through
 * _handleCallback(callbackId, result).
 */
public final class BridgeUtils {

    private static final String BRIDGE = "window.HyperBridge";
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private BridgeUtils() {
    }

    /** What a page may ask about the app it runs in. */
    public static JSONObject getEnv(Context context) {
        JSONObject env = new JSONObject();
        try {
            env.put("platform", "android");
            env.put("osVersion", Build.VERSION.RELEASE);
            env.put("model", Build.MODEL);
            env.put("appVersion", versionName(context));
            env.put("userAgentSuffix", HyperEngine.getUserAgentSuffix());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return env;
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Evaluates to the page's queued calls as one JSON text, or "" when none are queued. */
    public static String getFetchMessageScript() {
        return BRIDGE + " && " + BRIDGE + "._fetchQueue ? " + BRIDGE + "._fetchQueue() : ''";
    }

    /** A key no other pending call of this web view has. */
    public static String generateCallbackKey(String method) {
        return method + "_" + SEQUENCE.incrementAndGet();
    }

    public static String toJavascriptUrl(String script) {
        return "javascript:" + script;
    }

    public static String buildInvokeScript(String namespace, String method, JSONObject data, String key) {
        return BRIDGE + " && " + BRIDGE + "._invoke(" + (namespace == null ? "null" : JSONObject.quote(namespace))
                + "," + JSONObject.quote(method) + "," + (data == null ? "{}" : data.toString())
                + "," + JSONObject.quote(key) + ")";
    }

    public static String buildCallbackScript(String callbackId, String result) {
        return BRIDGE + " && " + BRIDGE + "._handleCallback(" + JSONObject.quote(callbackId) + "," + result + ")";
    }

    /** The data of a __bridge_callback__ command; empty when it carries none or it is not JSON. */
    public static JSONObject parseCallbackResult(Uri uri) {
        String data = uri.getQueryParameter("data");
        if (!TextUtils.isEmpty(data)) {
            try {
                return new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    /** A page argument as the parameter's declared type; an empty or unreadable number gives 0. */
    public static Object convertParam(String value, Type type) {
        try {
            if (type == int.class || type == Integer.class) {
                return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
            } else if (type == long.class || type == Long.class) {
                return TextUtils.isEmpty(value) ? 0L : Long.parseLong(value);
            } else if (type == double.class || type == Double.class) {
                return TextUtils.isEmpty(value) ? 0d : Double.parseDouble(value);
            } else if (type == float.class || type == Float.class) {
                return TextUtils.isEmpty(value) ? 0f : Float.parseFloat(value);
            } else if (type == boolean.class || type == Boolean.class) {
                return Boolean.parseBoolean(value);
            } else if (type == JSONObject.class) {
                return TextUtils.isEmpty(value) ? null : new JSONObject(value);
            } else if (type == JSONArray.class) {
                return TextUtils.isEmpty(value) ? null : new JSONArray(value);
            }
        } catch (NumberFormatException | JSONException e) {
            if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
                return type == boolean.class ? false : convertParam("", type);
            }
            return null;
        }
        return value;
    }
}
