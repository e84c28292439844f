/*
 * Runs the app from its splash through consent and an SMS sign-in against the server from
 * AppServerEnv. It then opens the store screen PayActivity through the router and talks to its
 * DWebView as the page's JavaScript would. Calls go through web.call with an argument holding data
 * and a callback stub, and answers are read from the last script the web view evaluated. A
 * purchase starts the SDK's PaymentActivity for a result; finishPayment builds that screen, hands
 * its result back to the store and resumes it. Outcome events posted on the default EventBus are
 * collected so a test can check the order of purchase results.
 */
package com.cyvonex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.course.CourseListActivity;
import com.cyvonex.payment.ui.PayActivity;
import com.cyvonex.payment.ui.WebViewPayFragment;
import com.cyvonex.protocol.PrivacyDialog;
import com.cyvonex.ui.SplashActivity;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.nav.RouterFacade;
import app.outcome.Outcome;
import server.AppServer;
import start.AppServerEnv;
import wendu.dsbridge.DWebView;

/** The store page and its payment flow, from the app's start (consent given, signed in), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class StoreHiltTest {
    /**
     * Static so it counts across test instances, giving each sign-in a new phone number.
     */
    private static int signIns;
    /**
     * Filled by onOutcome in posting order. It sees nothing from the start, because registration
     * happens only after sign-in.
     */
    private final List<Outcome> outcomes = new ArrayList<>();
    private Application app;
    private AppServer server;
    private ActivityController<PayActivity> store;
    private DWebView web;

    @Subscribe
    public void onOutcome(Outcome outcome) {
        outcomes.add(outcome);
    }

    @Before
    public void startSignedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerEnv.use();
        ShadowDialog.reset();
        // Clearing the static instance means the sign-in below starts without a previous test's
        // account.
        AccountManager.instance = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        PrivacyDialog consent = (PrivacyDialog) waitFor(ShadowDialog::getLatestDialog, "the consent dialog");
        consent.agreeButton.performClick();
        // The app's init has run once it asks for sign-in; a new user (not VIP) signs in by SMS
        // code through the app's account service.
        waitFor(() -> shadowOf(app).getNextStartedActivity(), "the sign-in screen");
        // %07d pads the counter to seven digits. The first sign-in uses 13910000001, the second
        // 13910000002.
        String number = String.format("1391%07d", ++signIns);
        Map<String, String> phone = new HashMap<>(Map.of("phone", number, "countryCode", "86"));
        // The code the server sent for that number is read back from its account store and added
        // to the same map. The login response's data is then saved as the signed-in account.
        AccountManager.accountService().sendVerifyCode(phone).execute();
        phone.put("verificationCode", server.accounts().lastCode(number));
        AccountManager.getInstance().saveLoginInfo(AccountManager.accountService().login(phone).execute().body().getData());
        // Dialogs from the start are cleared so later waits on getLatestDialog see only new ones.
        ShadowDialog.reset();
        // Registered last so only outcomes caused by the test body are collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops EventBus from delivering to this instance in later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Polls every 20 ms for up to 5 s, idling the main looper first each time so posted work runs.
     * A value counts when it is non-null and not Boolean.FALSE, so a Boolean supplier works as a
     * condition. On time-out it throws an AssertionError naming what was awaited.
     */
    private static <T> T waitFor(Supplier<T> value, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T got = value.get();
            if (got != null && !Boolean.FALSE.equals(got)) {
                return got;
            }
        }
        throw new AssertionError("no " + what);
    }

    /** The screens the start opened (sign-in) are not under test here. */
    private void forgetStartedScreens() {
        // Takes started intents until none is left, idling after each so anything they post runs.
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the store the way the course map's VIP entrance does: the server's jump URL, here with a page. */
    private PayActivity openStore(String page) throws Exception {
        forgetStartedScreens();
        // The page URL is encoded into the url query parameter of the store deep link.
        RouterFacade.navigate("aistudy://app/store?url=" + Uri.encode(page));
        return openStarted();
    }

    /** Builds the store screen just started and waits for its web view. */
    private PayActivity openStarted() throws Exception {
        Intent started = waitFor(shadowOf(app)::getNextStartedActivity, "a started screen");
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        // Builds the started store screen, then drains the starts it made before looking up the
        // fragment.
        store = Robolectric.buildActivity(PayActivity.class, started).setup();
        while (shadowOf(store.get()).getNextStartedActivityForResult() != null) {
            shadowOf(Looper.getMainLooper()).idle(); // the same starts, as kept for results
        }
        // The fragment and its view are both awaited, since either may appear only after posted
        // work. The web view is then found inside the fragment's view.
        WebViewPayFragment fragment = waitFor(() -> (WebViewPayFragment) store.get().getSupportFragmentManager()
                .findFragmentByTag(PayActivity.FRAGMENT_TAG), "store fragment");
        web = waitFor(fragment::getView, "store view").findViewById(R.id.webview);
        return store.get();
    }

    /** Calls a JS object's method as the page does, with callback cb. */
    private void send(String method, String data, String cb) {
        // The argument holds data and _dscbstub naming the callback. The direct return must be
        // {"code":0}; the real answer is awaited separately as a script calling cb.
        assertEquals("{\"code\":0}", web.call(method, "{\"data\":" + data + ",\"_dscbstub\":\"" + cb + "\"}"));
    }

    /** The script that answered callback cb. */
    private String answer(String cb) throws Exception {
        return waitFor(() -> {
            // Only a script containing cb followed by "(" counts. Any other last script means no
            // answer yet, so waitFor keeps polling.
            String js = shadowOf(web.getView()).getLastEvaluatedJavascript();
            return js != null && js.contains(cb + "(") ? js : null;
        }, "answer to " + cb);
    }

    private String call(String method, String data, String cb) throws Exception {
        send(method, data, cb);
        return answer(cb);
    }

    /** The billing stand-in's screen answers, and the store is back on top. */
    private void finishPayment(ShadowActivity.IntentForResult paying) {
        // The store is paused while the SDK screen is built and resumed after. The result code and
        // intent that screen set are delivered to the store together with the original intent.
        store.pause();
        ActivityController<PaymentActivity> sdk = Robolectric.buildActivity(PaymentActivity.class, paying.intent).setup();
        shadowOf(store.get()).receiveResult(paying.intent, shadowOf(sdk.get()).getResultCode(), shadowOf(sdk.get()).getResultIntent());
        sdk.destroy();
        store.resume();
    }

    /**
     * Registers a package with Robolectric's package manager so the app sees it as installed.
     */
    private static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void courseMapVipEntranceAndPurchaseDialogOpenTheStorePage() throws Exception {
        // The course map, opened as the home screen does.
        forgetStartedScreens();
        RouterFacade.navigateWithContext("/course/map", app);
        // The course map is built from the intent the router just started.
        CourseListActivity map = Robolectric.buildActivity(CourseListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView grid = map.findViewById(com.cyvonex.aistudy.home.R.id.rv_course_grid);
        // A Boolean supplier: waitFor keeps polling while the grid has no children.
        waitFor(() -> grid.getChildCount() > 0, "the course grid");

        map.findViewById(com.cyvonex.aistudy.home.R.id.iv_vip_entrance).performClick();
        openStarted();
        // The server's jump URL names no page: the store's own page is loaded.
        assertEquals(WebViewPayFragment.DEFAULT_URL, shadowOf(web.getView()).getLastLoadedUrl());
        // retrieveUserInfo must answer with the signed-in account's token. A purchase with empty
        // data must fail.
        assertTrue(call("common.retrieveUserInfo", "null", "u1").contains(AccountManager.getInstance().getToken()));
        assertTrue(call("store.purchase", "{}", "p1").contains("purchase_failed"));

        // A locked course answers NONVIPHINT: its purchase dialog opens the store too.
        View locked = null;
        // Picks the first grid child whose mask view is visible; no later child is checked once
        // one is found.
        for (int i = 0; locked == null && i < grid.getChildCount(); i++) {
            View mask = grid.getChildAt(i).findViewById(com.cyvonex.aistudy.home.R.id.mask_view);
            locked = mask.getVisibility() == View.VISIBLE ? grid.getChildAt(i) : null;
        }
        locked.performClick();
        Dialog offer = waitFor(ShadowDialog::getLatestDialog, "the purchase dialog");
        ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the dialog's first content view must start the store screen again, and
        // openStarted asserts its class.
        openStarted();
    }

    @Test
    public void purchaseMakesAnOrderAndStaysUnpaid() throws Exception {
        PayActivity pay = openStore(server.url() + "store/");
        String monthly = "{\"packageId\":101,\"payMethod\":\"alipay\"}";
        // Before Alipay shows as installed, an alipay purchase fails. After it is installed, the
        // unknown packageId 999 still fails without starting any payment screen.
        assertTrue("no Alipay", call("store.purchase", monthly, "p1").contains("purchase_failed"));
        installed("com.eg.android.AlipayGphone");
        assertTrue(call("store.purchase", "{\"packageId\":999,\"payMethod\":\"alipay\"}", "p2").contains("purchase_failed"));
        assertNull(shadowOf(pay).getNextStartedActivityForResult());

        send("store.purchase", monthly, "p3");
        ShadowActivity.IntentForResult paying = waitFor(shadowOf(pay)::getNextStartedActivityForResult, "payment screen");
        // The charge handed to the SDK must carry the monthly package's subject and a non-empty
        // order number.
        JSONObject charge = new JSONObject(paying.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE));
        assertEquals("月度会员", charge.getString("subject"));
        assertTrue(charge.getString("order_no").length() > 0);
        // The payment with no answer queued must end as purchase_failed.
        finishPayment(paying);
        assertTrue(answer("p3").contains("purchase_failed"));

        // answerNextPayment sets the next SDK screen's answer, and cancel must give
        // purchase_cancelled.
        Pingpp.answerNextPayment("cancel");
        send("store.purchase", monthly, "p4");
        finishPayment(waitFor(shadowOf(pay)::getNextStartedActivityForResult, "payment screen"));
        assertTrue(answer("p4").contains("purchase_cancelled"));

        // The SDK's word alone pays nothing: the server's order is still unpaid.
        Pingpp.answerNextPayment("success");
        send("store.purchase", monthly, "p5");
        finishPayment(waitFor(shadowOf(pay)::getNextStartedActivityForResult, "payment screen"));
        assertTrue(answer("p5").contains("purchase_failed"));

        // No Outcome.Success, the only thing that hides the course map's VIP entrance.
        assertEquals(4, outcomes.size());
        assertTrue(outcomes.get(0) instanceof Outcome.Failed);
        assertTrue(outcomes.get(1) instanceof Outcome.Failed);
        assertTrue(outcomes.get(2) instanceof Outcome.Cancel);
        assertTrue(outcomes.get(3) instanceof Outcome.Failed);
    }

    @Test
    public void commonObjectOpensUrlsAndGoesBack() throws Exception {
        PayActivity pay = openStore(server.url() + "store/");
        // The weixin URL must answer failure. A store deep link answers success and starts another
        // PayActivity with the target page under the url extra.
        assertTrue(call("common.openurl", "{\"url\":\"weixin://dl/business\"}", "o1").contains("failure"));
        String other = server.url() + "store/other";
        assertTrue(call("common.openurl", "{\"url\":\"aistudy://app/store?url=" + Uri.encode(other) + "\"}", "o2").contains("success"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(other, opened.getStringExtra("url"));
        // goBack must answer and leave the store finishing.
        assertNotNull(call("common.goBack", "null", "b1"));
        assertTrue(pay.isFinishing());
    }
}
