package com.cyvonex.aistudy.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyvonex.aistudy.app.AiStudyApp;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.nav.RouterFacade;
import app.util2.Logger;
import app.ui.ToastUtils;
import privacy.PrivacyPolicyHelper;
import server.AppServer;
import server.LearnProgress;
import start.AppServerEnv;

/**
 * The learning rounds from the app's start: consent given and the Application's init run, a user
 * signed in on the server replacement, and a round opened the way the lesson list opens it (the
 * router with the round's route). Time on the main looper is advanced in small steps while the
 * server answers on its own threads.
 */
public final class LearnRounds {
    public static final String LESSON = "1001";

    public final Application app = RuntimeEnvironment.getApplication();
    public final AppServer server;
    public final String userId;

    public LearnRounds() throws Exception {
        server = AppServerEnv.use();
        Logger.enableDebug(true); org.robolectric.shadows.ShadowLog.stream = System.out; //DEBUG
        AccountManager.instance = null;
        ShadowDialog.reset();
        ShadowToast.reset();
        PrivacyPolicyHelper.setAgreed(app, true);
        AiStudyApp.getFMApp().init();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UserInfoBean user = AccountManager.accountService().login(Collections.emptyMap()).execute().body().getData();
        AccountManager.getInstance().saveLoginInfo(user);
        userId = user.getUserId();
    }

    /** Opens the route as the lesson list does and builds the screen the router started. */
    public <T extends Activity> T open(String route, Class<T> screen) {
        RouterFacade.navigate(route);
        Intent intent = nextStarted(screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity started, which must be the given screen. */
    public Intent nextStarted(Class<?> screen) {
        Intent[] started = {null};
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 5, "a started screen");
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    public void waitFor(BooleanSupplier condition, int seconds, String what) {
        for (int step = 0; step < seconds * 10; step++) {
            if (condition.getAsBoolean()) {
                return;
            }
            pass(100);
        }
        assertTrue("waited " + seconds + " s for " + what, condition.getAsBoolean());
    }

    /** Lets the app run for the given time (main looper time; the server's threads run meanwhile). */
    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A tap, as the user makes it: taps closer than the app's rapid-click guard are not made. */
    public void tap(View view) {
        ToastUtils.lastClickTime = 0;
        assertNotNull(view);
        view.performClick();
        pass(50);
    }

    public Set<String> doneRounds() {
        return LearnProgress.of(server).doneRounds(userId, LESSON);
    }
}
