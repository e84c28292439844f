package com.cyvonex.aistudy.gongteacher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.cyvonex.protocol.PrivacyDialog;
import com.cyvonex.ui.SplashActivity;
import com.melderio.cyvonex.engine.account.AccountManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.Supplier;

import start.AppServerEnv;

/** The app's start for the Gong teacher and history tests: splash, consent, then signed in. */
public final class AppStart {
    private AppStart() {
    }

    public static <T> T waitFor(Supplier<T> value, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // The app's clock moves with the wait, so delayed steps (animations, timers) run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T got = value.get();
            if (got != null && !Boolean.FALSE.equals(got)) {
                return got;
            }
        }
        throw new AssertionError("no " + what);
    }

    /** Starts the app against the server, gives consent and signs in with the phone's one-key token. */
    public static void signedIn(String phone) throws Exception {
        AppServerEnv.use();
        ShadowDialog.reset();
        AccountManager.instance = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        PrivacyDialog consent = (PrivacyDialog) waitFor(ShadowDialog::getLatestDialog, "consent dialog");
        consent.agreeButton.performClick();
        // The app finishes its set-up (network included) on the next main-loop message.
        shadowOf(Looper.getMainLooper()).idle();
        String token = "pnvs." + Base64.encodeToString(phone.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        AccountManager.getInstance().saveLoginInfo(AccountManager.accountService()
                .login(Collections.singletonMap("loginToken", token)).execute().body().getData());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the sign-in screen the start opened is not under test here
        }
    }
}
