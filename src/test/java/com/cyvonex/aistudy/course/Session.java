package com.cyvonex.aistudy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cyvonex.aistudy.app.AiStudyApp;
import com.cyvonex.aistudy.home.HomeActivity;
import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.databinding.HomeMainFragmentBinding;
import com.cyvonex.ui.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.bean.StuInfoBean;
import com.melderio.cyvonex.engine.business.services.CommonService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.ToastUtils;
import http.ServiceFactory;
import network.NetworkConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import privacy.PrivacyPolicyHelper;
import server.AppServer;
import start.AppServerEnv;

/** The app's start for the course tests, calls to the server that set a test up, and waiting on the main looper. */
final class Session {
    /** The seeded VIP user (a student in grade 2 learning daily English). */
    static final String VIP_PHONE = "13800138000";

    private Session() {
    }

    /**
     * The app's start for a signed-in user: consent given (the Application's init has run), the
     * phone's user signed in through the app's account service with the one-key sign-in token (a
     * new phone is a new account, not VIP, whose student is then named as on an earlier device),
     * and the splash, which opens the home screen; answers the home screen once it has loaded.
     */
    static HomeMainFragmentBinding startApp(String phone) throws Exception {
        AppServerEnv.use();
        AccountManager.instance = null;
        PrivacyPolicyHelper.setAgreed(RuntimeEnvironment.getApplication(), true);
        AiStudyApp.getFMApp().init();
        signIn(phone);
        if (AccountManager.getInstance().getStudentInfo().getName().isEmpty()) {
            ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(CommonService.class)
                    .submitStuInfo(new StuInfoBean("COLLECT_INFO", "豆豆", 2, "2018-01-01", null, null, null)).blockingFirst();
            signIn(phone);
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted(HomeActivity.class)).setup().get();
        HomeMainFragmentBinding binding = HomeMainFragmentBinding.bind(((ViewGroup) home.findViewById(R.id.home_main_view)).getChildAt(0));
        waitFor(() -> binding.homeSuccessView.getVisibility() == View.VISIBLE, "the home screen");
        return binding;
    }

    private static void signIn(String phone) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("loginToken", "pnvs." + Base64.getUrlEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8)));
        AccountManager.getInstance().saveLoginInfo(AccountManager.accountService().login(params).execute().body().getData());
    }

    /** The next screen started, which must be the given one. */
    static Intent nextStarted(Class<?> screen) throws InterruptedException {
        Intent[] started = {null};
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, "a started screen");
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Clicks as the user does (taps further apart than the app's double-tap guard). */
    static void click(View view) {
        ToastUtils.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call to the server as the signed-in user (setting up what a test needs); answers the payload ("data"). */
    static JsonObject post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(AppServer.shared().url() + path)
                .header("token", AccountManager.getInstance().getToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Waits up to 5 s while the main looper's clock runs on in small steps (the server answers on its own threads). */
    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(what, met);
    }
}
