/*
 * Turns a bridge URL into a module, a method and its arguments, then sends them to the module
 * dispatcher; parse is the only way to build one.
 */
package com.cyvonex.libs.hyper.webview;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call given as a URL, vkappbridge://module/method?name=value&callbackId=id: the query holds the
 * method's named arguments and the page's callback id.
 */
public final class BridgeCommand {

    public final String module;
    public final String method;
    public final JSONObject data;

    private BridgeCommand(String module, String method, JSONObject data) {
        this.module = module;
        this.method = method;
        this.data = data;
    }

    public static BridgeCommand parse(String command) {
        Uri uri = Uri.parse(command);
        String path = uri.getPath();
        // Trims slashes at both ends, so /play/ gives play; a URL with no path gives an empty
        // method.
        String method = path == null ? "" : path.replaceAll("^/+|/+$", "");
        JSONObject data = new JSONObject();
        // Each value, callbackId included, is stored as a string; a repeated name keeps its first
        // value.
        for (String name : uri.getQueryParameterNames()) {
            try {
                data.put(name, uri.getQueryParameter(name));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new BridgeCommand(uri.getHost(), method, data);
    }

    /**
     * Runs on the given web view.
     */
    public void execute(HyperWebView view) {
        Dispatchers.ModuleDispatcher.dispatch(view, module, method, data);
    }
}
