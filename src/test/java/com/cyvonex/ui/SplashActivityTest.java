/*
 * Tests the app's start under Robolectric. SplashActivity shows alone for a while, then a
 * PrivacyDialog whose text carries agreement links. Disagreeing finishes the splash; agreeing
 * stores consent, runs init and leads to sign-in; a later start with consent and a token goes
 * straight to home. Before each test, degrade strategies for /user and /app/home record any route
 * path the build cannot answer, so waitForRoute can check where the router was sent. The wait
 * helpers idle the main looper in 20 ms steps until a dialog, route or started screen appears or
 * their time limit passes.
 */
package com.cyvonex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.cyvonex.aistudy.R;
import com.cyvonex.aistudy.app.AiStudyApp;
import com.cyvonex.aistudy.home.HomeActivity;
import com.cyvonex.android.router.IDegradeStrategy;
import com.cyvonex.app.framework.lifecycle.BaseActivityLifecycle;
import com.cyvonex.protocol.PrivacyDialog;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.login.login.OneKeyLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterManager;
import cn.com.cyvonex.fm.hyper.AgreeWebActivity;
import login.theme.AppSession;
import network.NetworkConfig;
import privacy.PrivacyPolicyHelper;

/** The start: splash, consent dialog, and where the router is sent afterwards. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Routes the router was asked for and that no screen in the build answers. */
    private final List<String> lostRoutes = new ArrayList<>();

    @Before
    public void recordLostRoutes() {
        // Dialogs from earlier tests are cleared so getLatestDialog sees only this test's.
        ShadowDialog.reset();
        // Records the missing route's path and returns ENDING_POSTCARD.
        IDegradeStrategy record = uri -> {
            lostRoutes.add(uri.getPath());
            return IDegradeStrategy.ENDING_POSTCARD;
        };
        RouterManager.getInstance().registerDegradeStrategy("/user", record);
        RouterManager.getInstance().registerDegradeStrategy("/app/home", record);
    }

    /**
     * Returns the latest dialog as soon as one exists, or null once millis has passed. A zero or
     * negative millis returns null without idling at all.
     */
    private static Dialog waitForDialog(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() != null) {
                return ShadowDialog.getLatestDialog();
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static PrivacyDialog launchAndWaitForConsent() throws InterruptedException {
        long launched = System.currentTimeMillis();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The first wait lasts until about 1.1 s after launch and must see no dialog. If setup
        // took 300 ms, it waits 800 ms. The second wait then allows 2 s for the consent dialog.
        assertNull("the splash shows alone for 1.2 s", waitForDialog(launched + 1100 - System.currentTimeMillis()));
        Dialog dialog = waitForDialog(2000);
        assertTrue(dialog instanceof PrivacyDialog);
        return (PrivacyDialog) dialog;
    }

    private void waitForRoute(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        // Loops until the path is recorded or 3 s pass, then asserts with the recorded list in the
        // failure message.
        while (!lostRoutes.contains(path) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("router asked for " + path + ", got " + lostRoutes, lostRoutes.contains(path));
    }

    private static void waitForStarted(Class<?> screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        Intent started = null;
        // Stops at the first started intent and asserts its class, so any later starts are left
        // queued.
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("nothing started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** The agreement links in the consent text. */
    private static ClickableSpan[] links(PrivacyDialog dialog) {
        // Collects the ClickableSpans over the whole consent text.
        Spanned spanned = (Spanned) ((TextView) dialog.findViewById(R.id.dialog_privacy_text)).getText();
        return spanned.getSpans(0, spanned.length(), ClickableSpan.class);
    }

    @Test
    public void consentShowsThreeAgreementLinks() throws Exception {
        PrivacyDialog dialog = launchAndWaitForConsent();
        Spanned spanned = (Spanned) ((TextView) dialog.findViewById(R.id.dialog_privacy_text)).getText();
        ClickableSpan[] links = links(dialog);
        assertEquals(3, links.length);
        for (ClickableSpan link : links) {
            // Each linked range must equal one of the dialog's three agreement labels.
            String linked = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
            assertTrue(linked, linked.equals(dialog.userAgreementText) || linked.equals(dialog.privacyPolicyText)
                    || linked.equals(dialog.childPrivacyText));
        }
    }

    @Test
    public void applicationTracksTheActivityInFront() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The resumed screen and the list of live activities must both include the splash. After
        // pause, stop and destroy, both must drop it.
        assertSame(controller.get(), BaseActivityLifecycle.getResumedActivity());
        assertTrue(BaseActivityLifecycle.getActivities().contains(controller.get()));
        controller.pause().stop().destroy();
        assertNull(BaseActivityLifecycle.getResumedActivity());
        assertFalse(BaseActivityLifecycle.getActivities().contains(controller.get()));
    }

    @Test
    public void disagreeFinishesTheSplash() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        PrivacyDialog dialog = (PrivacyDialog) waitForDialog(3000);
        // Disagreeing must finish the splash and leave no consent stored.
        dialog.disagreeButton.performClick();
        assertTrue(controller.get().isFinishing());
        assertFalse(PrivacyPolicyHelper.isAgreed(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void agreeStoresConsentRunsInitOnceAndAsksForLogin() throws Exception {
        // The interceptor count before consent is the baseline. Each run of init adds two, so the
        // count shows how often init ran.
        int interceptorsBefore = NetworkConfig.getInterceptorList().size();
        PrivacyDialog dialog = launchAndWaitForConsent();
        dialog.agreeButton.performClick();
        waitForStarted(OneKeyLoginActivity.class);
        assertTrue(PrivacyPolicyHelper.isAgreed(RuntimeEnvironment.getApplication()));
        assertEquals("init() ran once", interceptorsBefore + 2, NetworkConfig.getInterceptorList().size());
        assertNotNull(AppSession.instance.getLoginConfig());

        // A second launch: the Application runs init() itself and the splash skips the dialog.
        AiStudyApp second = new AiStudyApp();
        // A second Application gets the first one's base context through the protected
        // attachBaseContext, called by reflection, before onCreate. With consent already stored,
        // it runs init itself, adding two more interceptors.
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
        attach.setAccessible(true);
        attach.invoke(second, RuntimeEnvironment.getApplication().getBaseContext());
        second.onCreate();
        assertEquals(interceptorsBefore + 4, NetworkConfig.getInterceptorList().size());
        ShadowDialog.reset();
        // A saved login with a token must send the splash to home without showing the dialog.
        AccountManager.getInstance().saveLoginInfo(new UserInfoBean(null, null, null, "token-1", null, null));
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStarted(HomeActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void agreementLinkOpensAgreeBrowserWithItsUrl() throws Exception {
        PrivacyDialog dialog = launchAndWaitForConsent();
        // Clicking the first link must start AgreeWebActivity with an agreement URL in the url
        // extra. Building that screen must load the same URL into its web view.
        links(dialog)[0].onClick(dialog.findViewById(R.id.dialog_privacy_text));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgreeWebActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("url");
        assertTrue(url, url.startsWith("https://agreements.example/ucenter/agreement/detail/?type="));

        AgreeWebActivity web = Robolectric.buildActivity(AgreeWebActivity.class, started).setup().get();
        assertEquals(url, web.url);
        assertEquals(url, shadowOf(web.webView.getView()).getLastLoadedUrl());
    }
}
