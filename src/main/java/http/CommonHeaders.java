package http;

import java.util.HashMap;
import java.util.Map;

import android.os.Build;

import com.cyvonex.study.utils.DeviceUtils;
import com.melderio.cyvonex.engine.account.AccountManager;

import app.config.BuildConfig;
import network.NetworkConfig;

/**
 * Headers sent with every request (and handed to web pages): the ones added through
 * NetworkConfig.addHeaders, the app and device, and the signed-in user's token.
 */
public class CommonHeaders {
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>(NetworkConfig.getHeaders());
        headers.put("platform", "android");
        headers.put("appVersion", BuildConfig.VERSION_NAME);
        headers.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("deviceModel", DeviceUtils.getSystemModel());
        String token = AccountManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            headers.put("token", token);
        }
        return headers;
    }

    public static Map<String, String> getAll() {
        return getHeaders();
    }
}
