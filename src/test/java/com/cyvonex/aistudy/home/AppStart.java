package com.cyvonex.aistudy.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvonex.aistudy.app.AiStudyApp;
import com.cyvonex.android.router.IDegradeStrategy;
import com.cyvonex.ui.SplashActivity;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.router.RouterManager;
import app.ui.ToastUtils;
import privacy.PrivacyPolicyHelper;
import server.AppServer;
import start.AppServerEnv;

/**
 * The app's start for the home-area tests: a user signed in on the server replacement, consent
 * given, the splash, and the screen it opens. Routes nobody in the build answers are recorded.
 */
public final class AppStart {
    public final Application app = RuntimeEnvironment.getApplication();
    public final AppServer server = AppServerEnv.use();
    public final List<String> lostRoutes = new ArrayList<>();
    private final List<Intent> started = new ArrayList<>();

    public AppStart() {
        AccountManager.instance = null;
        ShadowDialog.reset();
        ShadowToast.reset();
        IDegradeStrategy record = uri -> {
            lostRoutes.add(uri.getPath());
            return IDegradeStrategy.ENDING_POSTCARD;
        };
        for (String group : new String[]{"/course", "/expert", "/app/debug", "/user", "/pay"}) {
            RouterManager.getInstance().registerDegradeStrategy(group, record);
        }
        // Consent given earlier: the Application's init runs before any request (it registers the
        // interceptors that send the token).
        PrivacyPolicyHelper.setAgreed(app, true);
        AiStudyApp.getFMApp().init();
        // The crash reporter's handler ends the process on an uncaught exception; a request still
        // running when a test ends must not end the whole run, so Java's own handling (print) is back.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Signs in through the app's own account service with the one-key sign-in token of the phone
     * (the stand-in service's "pnvs." token); a new phone is a new account.
     */
    public AppStart signIn(String phone) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("loginToken", "pnvs." + Base64.getUrlEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8)));
        CommonResponse<UserInfoBean> login = AccountManager.accountService().login(params).execute().body();
        AccountManager.getInstance().saveLoginInfo(login.getData());
        return this;
    }

    /** The splash; returns the screen it opens. */
    public <T extends Activity> ActivityController<T> launch(Class<T> expected) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(expected);
    }

    /** Builds the next started screen, which must be the expected one. */
    public <T extends Activity> ActivityController<T> open(Class<T> expected) throws Exception {
        Intent intent = nextStarted(expected);
        return Robolectric.buildActivity(expected, intent).setup();
    }

    public Intent nextStarted(Class<?> expected) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            drain();
            for (Intent intent : started) {
                if (expected.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    started.remove(intent);
                    return true;
                }
            }
            return false;
        }, "start of " + expected.getSimpleName());
        return found[0];
    }

    /** True once the router was asked for path: a screen with that route was started, or none answers it. */
    public boolean routed(String path) {
        drain();
        if (lostRoutes.contains(path)) {
            return true;
        }
        for (Intent intent : started) {
            try {
                Route route = Class.forName(intent.getComponent().getClassName()).getAnnotation(Route.class);
                if (route != null && route.path().equals(path)) {
                    return true;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        return false;
    }

    /** True once a screen was started for the address (an intent that carries it). */
    public boolean startedFor(String address) {
        drain();
        for (Intent intent : started) {
            if (intent.toUri(0).contains(address) || intent.toUri(0).contains(android.net.Uri.encode(address))) {
                return true;
            }
        }
        return lostRoutes.contains(address);
    }

    private void drain() {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
    }

    /** Home from the app's start, loaded; the tap on its view opens the expected screen. */
    public <T extends Activity> T fromHome(Class<T> expected, int viewId) throws Exception {
        HomeActivity home = launch(HomeActivity.class).get();
        View success = home.findViewById(R.id.home_success_view);
        waitFor(() -> success.getVisibility() == View.VISIBLE, "home");
        click(home.findViewById(viewId));
        return open(expected).get();
    }

    /** The clickable text view showing the text, searched depth-first, or null. */
    public static android.widget.TextView find(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())
                && root.hasOnClickListeners()) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, once it is showing. */
    public static android.app.Dialog waitForDialog(Class<?> type) throws InterruptedException {
        android.app.Dialog[] found = new android.app.Dialog[1];
        waitFor(() -> {
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            found[0] = latest != null && latest.isShowing() && (type == null || type.isInstance(latest)) ? latest : null;
            return found[0] != null;
        }, "a dialog");
        return found[0];
    }

    public static void click(View view) {
        ToastUtils.lastClickTime = 0;
        assertTrue(view.performClick());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            // The app's clock moves on too, for its delayed steps (greeting, closing toasts).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
