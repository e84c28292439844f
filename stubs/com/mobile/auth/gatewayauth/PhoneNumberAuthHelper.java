// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One-key login for the number of this device's SIM (TelephonyManager.getLine1Number). With a
 * number and the app's SDK info set, getLoginToken opens the auth page (LoginAuthActivity,
 * reported as 600001); the login button there hands out a token for the number (600000), which the
 * app's server exchanges for the number. Without one, the token request fails (600008). Results
 * arrive on the main thread.
 */
public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_NO_NUMBER = "600008";
    public static final String CODE_NO_SDK_INFO = "600017";
    public static final String CODE_USER_CANCEL = "700000";
    public static final String CODE_CLICK_LOGIN = "700002";
    public static final String CODE_CLICK_CHECKBOX = "700003";
    public static final String CODE_CLICK_PROTOCOL = "700004";
    /** Prefix of the tokens handed out; the rest is the number, Base64 (URL-safe). */
    public static final String TOKEN_PREFIX = "pnvs.";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    Context context;
    TokenResultListener tokenListener;
    AuthUIControlClickListener uiClickListener;
    AuthUIConfig uiConfig = new AuthUIConfig();
    private String sdkInfo;
    boolean dayLight;
    boolean landscapeFullScreen;
    boolean hideNavigationBar;
    boolean expandCheckedScope;
    LoginAuthActivity page;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context;
        instance.tokenListener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthPageUseDayLight(boolean use) {
        dayLight = use;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        landscapeFullScreen = keep;
    }

    public void keepAllPageHideNavigationBar() {
        hideNavigationBar = true;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        expandCheckedScope = expand;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    /** Checks ahead that a token can be had for this device. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        TokenRet failure = unavailable();
        main.post(() -> {
            if (failure == null) {
                listener.onTokenSuccess("sim");
            } else {
                listener.onTokenFailed("sim", failure.toJsonString());
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        TokenRet failure = unavailable();
        if (failure != null) {
            main.post(() -> tokenListener.onTokenFailed(failure.toJsonString()));
            return;
        }
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Called by the auth page once it is shown. */
    void onPageShown(LoginAuthActivity page) {
        this.page = page;
        tokenListener.onTokenSuccess(new TokenRet(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null).toJsonString());
    }

    /** Called by the auth page's login button with the box checked. */
    void onLogin() {
        String number = deviceNumber();
        if (number == null) {
            tokenListener.onTokenFailed(unavailable().toJsonString());
            return;
        }
        String token = TOKEN_PREFIX + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        tokenListener.onTokenSuccess(new TokenRet(CODE_SUCCESS, "获取token成功", token).toJsonString());
    }

    void onCancel() {
        tokenListener.onTokenFailed(new TokenRet(CODE_USER_CANCEL, "用户取消登录", null).toJsonString());
    }

    public void hideLoginLoading() {
        if (page != null) {
            page.showLoading(false);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    /** The masked number shown on the auth page, e.g. 138****8000. */
    String maskedNumber() {
        String number = deviceNumber();
        return number == null ? "" : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private TokenRet unavailable() {
        if (TextUtils.isEmpty(sdkInfo)) {
            return new TokenRet(CODE_NO_SDK_INFO, "未设置SDK秘钥", null);
        }
        if (deviceNumber() == null) {
            return new TokenRet(CODE_NO_NUMBER, "本机号码不可用", null);
        }
        return null;
    }

    /** The 11-digit number of this device's SIM, or null. */
    private String deviceNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony == null ? null : telephony.getLine1Number();
            if (number == null) {
                return null;
            }
            number = number.replaceAll("[^0-9]", "");
            if (number.startsWith("86") && number.length() == 13) {
                number = number.substring(2);
            }
            return number.matches("1\\d{10}") ? number : null;
        } catch (SecurityException e) {
            return null;
        }
    }
}
