package com.cyvonex.aistudy.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvonex.aistudy.app.AiStudyApp;
import com.cyvonex.android.router.IDegradeStrategy;
import com.cyvonex.ui.SplashActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.router.RouterManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.AppServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import privacy.PrivacyPolicyHelper;
import start.AppServerEnv;

/** The signed-in state the course screens start from, and waiting on the main looper. */
final class Session {
    /** The seeded VIP user (a student in grade 2 learning daily English). */
    static final String VIP_PHONE = "13800138000";

    private Session() {
    }

    /**
     * The app's start for a signed-in user: consent given, the splash routes to the home screen
     * (not in this build: its route is recorded), from which the course screens are opened.
     */
    static AppServer startApp(String phone) throws Exception {
        AppServer server = signIn(phone);
        List<String> lost = new ArrayList<>();
        RouterManager.getInstance().registerDegradeStrategy("/app/home", uri -> {
            lost.add(uri.getPath());
            return IDegradeStrategy.ENDING_POSTCARD;
        });
        PrivacyPolicyHelper.setAgreed(RuntimeEnvironment.getApplication(), true);
        AiStudyApp.getFMApp().init();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> lost.contains("/app/home"), "the splash opens home");
        return server;
    }

    /** Points the app at the server and signs in the phone's user (a new one is not VIP) as the one-key login does. */
    static AppServer signIn(String phone) throws IOException {
        AppServer server = AppServerEnv.use();
        AccountManager.instance = null;
        JsonObject user = post(server, "v1/user/login",
                "{\"loginToken\":\"pnvs." + Base64.getUrlEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8)) + "\"}", null);
        AccountManager.getInstance().saveLoginInfo(new Gson().fromJson(user, UserInfoBean.class));
        return server;
    }

    /** A call to the server as the signed-in user; answers the payload ("data"). */
    static JsonObject post(AppServer server, String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    static JsonObject post(AppServer server, String path, String json) throws IOException {
        return post(server, path, json, AccountManager.getInstance().getToken());
    }

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
