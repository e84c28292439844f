package com.cyvonex.aistudy.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.app.AiStudyApp;
import com.cyvonex.aistudy.course.LessonListActivity;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.business.tencent.speech.TXEvaluationUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.media.NormalTtsHelper;
import app.nav.RouterFacade;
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
    private Activity current;
    /** The lifecycle of the screen that openFirstLesson built. */
    public ActivityController<? extends Activity> controller;

    public LearnRounds() throws Exception {
        server = AppServerEnv.use();
        AccountManager.instance = null;
        clearSpeech();
        ShadowDialog.reset();
        ShadowToast.reset();
        PrivacyPolicyHelper.setAgreed(app, true);
        AiStudyApp.getFMApp().init();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Animation frames follow the clock (as on a device) instead of running to their end at once.
        ShadowChoreographer.setPaused(true);
        UserInfoBean user = AccountManager.accountService().login(Collections.emptyMap()).execute().body().getData();
        AccountManager.getInstance().saveLoginInfo(user);
        userId = user.getUserId();
    }

    /**
     * The speech singletons keep the Application and the half-done runs of the test that made
     * them: each test starts and ends without them.
     */
    public static void clearSpeech() {
        NormalTtsHelper.instance = null;
        TXEvaluationUtils.instance = null;
        // Frames follow the clock only inside a learning test; later tests get Robolectric's default.
        ShadowChoreographer.setPaused(false);
    }

    /** Opens the route as the lesson list does and builds the screen the router started. */
    public <T extends Activity> T open(String route, Class<T> screen) {
        RouterFacade.navigate(route);
        Intent intent = nextStarted(screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        current = activity;
        return activity;
    }

    /** Opens the course's lesson list and taps its first lesson: the screen of its first round. */
    public <T extends Activity> T openFirstLesson(String courseSn, Class<T> screen) {
        LessonListActivity list = open("/course/lessonlist?courseSn=" + courseSn, LessonListActivity.class);
        RecyclerView lessons = list.binding.lessonList;
        waitFor(() -> list.getAdapter().getItemCount() > 1, 5, "the lessons of " + courseSn);
        lessons.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        lessons.layout(0, 0, 4000, 1000);
        tap(lessons.getChildAt(0));
        ActivityController<T> built = Robolectric.buildActivity(screen, nextStarted(screen)).setup();
        controller = built;
        current = built.get();
        return built.get();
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
        if (current != null) {
            showAnimations(current.getWindow().getDecorView());
        }
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Robolectric reports the activity's window as not visible, so a Lottie animation started on a
     * view that was hidden waits for its drawable to be shown: shown views get visible drawables,
     * as on a device.
     */
    private static void showAnimations(View view) {
        if (view instanceof LottieAnimationView) {
            Drawable drawable = ((LottieAnimationView) view).getDrawable();
            if (view.isShown() && drawable != null && !drawable.isVisible()) {
                drawable.setVisible(true, false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                showAnimations(group.getChildAt(i));
            }
        }
    }

    /**
     * A tap, as the user makes it: never closer to another than the app's rapid-click guard (its
     * clock is the real one and shared by every screen, so it is left clear).
     */
    public void tap(View view) {
        assertNotNull(view);
        ToastUtils.lastClickTime = 0;
        view.performClick();
        ToastUtils.lastClickTime = 0;
        pass(50);
    }

    public Set<String> doneRounds() {
        return LearnProgress.of(server).doneRounds(userId, LESSON);
    }
}
