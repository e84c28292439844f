/*
 * Walks the sign-in flows as a user meets them: the Application's init and the splash screen, then
 * the one-key, phone-and-code, guest and logout paths, plus the captcha retry on a repeated code
 * request. Each screen the app starts is taken from Robolectric's record of started intents and
 * built by nextActivity, so the flow advances one activity at a time. The app talks to the
 * AppServer handed out by AppServerEnv, and the tests read codes, sessions and users back from it
 * to check both sides. Work that crosses threads is awaited with waitFor, which polls a condition
 * while idling the main looper, up to a wall-clock limit.
 */
package com.melderio.cyvonex.engine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonex.aistudy.app.AiStudyApp;
import com.cyvonex.aistudy.home.HomeActivity;
import com.cyvonex.android.router.IDegradeStrategy;
import com.cyvonex.ui.SplashActivity;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.login.login.OneKeyLoginActivity;
import com.melderio.cyvonex.engine.login.widget.PrivacyLayout;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.router.RouterManager;
import app.ui.ToastUtils;
import bridge.UserBridge;
import cn.com.cyvonex.engine.suits.vklogincore.gt3.CaptchaCheckInterceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import privacy.PrivacyPolicyHelper;
import server.AppServer;
import start.AppServerEnv;
import wendu.dsbridge.CompletionHandler;

/** Sign-in from the app's start (consent given), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Paths of /app/home routes, collected by the degrade strategy registered in setUp.
     */
    private final List<String> lostRoutes = new ArrayList<>();
    private Application app;
    private AppServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = AppServerEnv.use();
        // Nulls the static account singleton so each test starts with no earlier sign-in held in
        // it.
        AccountManager.instance = null;
        ShadowDialog.reset();
        ShadowToast.reset();
        // Home is not in the build yet: its route is recorded instead.
        IDegradeStrategy record = uri -> {
            lostRoutes.add(uri.getPath());
            return IDegradeStrategy.ENDING_POSTCARD;
        };
        RouterManager.getInstance().registerDegradeStrategy("/app/home", record);
        // Granted for every test; only the one-key test also sets a device number for the app to
        // find.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
    }

    @Test
    public void oneKeyLoginWithTheDeviceNumberOpensHome() throws Exception {
        // With a device number present, the screen after the one-key one is LoginAuthActivity
        // rather than the AccountAppActivity used by openPhoneLogin.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("13800138000");
        assertTrue(startFromSplash() instanceof OneKeyLoginActivity);
        LoginAuthActivity auth = (LoginAuthActivity) nextActivity();
        // The consent box is ticked before the login button is clicked.
        auth.getCheckBox().setChecked(true);
        auth.getLoginButton().performClick();
        waitFor(this::homeStarted, "home after one-key login");

        // The token the client holds must be a live session on the server, and the user fields
        // come from the server's account.
        String token = AccountManager.getInstance().getToken();
        assertTrue(server.accounts().isSignedIn(token));
        assertEquals("100001", AccountManager.getInstance().getUserId());
        assertEquals("乐乐", AccountManager.getInstance().getStudentInfo().getName());
        assertTrue(auth.isFinishing());

        // The next start tags every analytics event with the user's id, not the phone number.
        AiStudyApp.getFMApp().init();
        waitFor(() -> "100001".equals(SensorsDataAPI.sharedInstance().getSuperProperties().optString("student_id")),
                "the user's id on analytics events");
    }

    @Test
    public void phoneLoginRefusesBadNumbersAndWrongCodesThenSignsIn() throws Exception {
        View root = openPhoneLogin();
        EditText phone = root.findViewById(R.id.et_num_account);
        TextView next = root.findViewById(R.id.btn_next);
        String invalid = app.getString(com.melderio.cyvonex.engine.language.R.string.login_app_tips_please_enter_valid_mobile_number);

        // Sending from the keyboard with nothing typed is refused with the invalid-number toast.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        phone.setText("1391234567");
        // Ten digits leave Next disabled.
        assertFalse("ten digits", next.isEnabled());
        phone.setText("12345678901");
        // The field groups eleven digits as 3-4-4 with spaces.
        assertEquals("123 4567 8901", phone.getText().toString());
        ShadowToast.reset();
        // A number starting 12 has eleven digits but is not a valid mobile number, so the click
        // only toasts and the server's outbox holds no text for it.
        click(next);
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        assertTrue(server.accounts().outbox().stream().noneMatch(text -> text.startsWith("12345678901")));

        requestCode(root, "13912345678");
        String code = server.accounts().lastCode("13912345678");
        EditText codeEdit = root.findViewById(R.id.et_image_code);
        // A wrong code of the same length is made by changing only the first digit: 9 becomes 0
        // and any other digit becomes 9, so it always differs from the real code.
        codeEdit.setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        ShadowToast.reset();
        click(root.findViewById(R.id.btn_login));
        // The toast text is the server's own message, and it is polled for because the answer
        // arrives asynchronously.
        waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()), "the server's message");
        // A refused code leaves the client without a token.
        assertTrue(AccountManager.getInstance().getToken().isEmpty());

        codeEdit.setText(code);
        click(root.findViewById(R.id.btn_login));
        waitFor(this::homeStarted, "home after phone login");
        String token = AccountManager.getInstance().getToken();
        assertTrue(server.accounts().isSignedIn(token));
        assertEquals("13912345678", AccountManager.getInstance().getPhone());
        assertEquals("NORMAL", AccountManager.getInstance().getUserType());
        // Sign-in is expected to put the token into a cookie for the first web host the server
        // lists under h5_host_list.
        Object webHost = ((List<?>) server.hostConfig().get("h5_host_list")).get(0);
        String cookies = CookieManager.getInstance().getCookie(webHost.toString());
        // The cookie string is the failure message, so a failure shows what was set.
        assertTrue(cookies, cookies.contains("token=" + token));
    }

    @Test
    public void guestLoginIsAVisitorAndLogoutEndsTheSession() throws Exception {
        View root = openPhoneLogin();
        // The guest entry on the phone screen signs in without a number.
        click(root.findViewById(R.id.login_one_other));
        waitFor(this::homeStarted, "home after guest login");
        String token = AccountManager.getInstance().getToken();
        assertTrue(AccountManager.getInstance().isVisitor());
        assertEquals("VISITOR", server.accounts().user(token).get("userType").getAsString());

        UserInfoBean[] fetched = new UserInfoBean[1];
        // The callback stores the fetched user, and waitFor then polls until it is set.
        AccountManager.getInstance().fetchUserInfo(null, user -> fetched[0] = user);
        waitFor(() -> fetched[0] != null, "the signed-in user");
        assertEquals(server.accounts().user(token).get("userId").getAsString(), fetched[0].getUserId());

        // The web page's "mine.logout" bridge call.
        List<String> answers = new ArrayList<>();
        // Called with null as the first argument; the handler records each answer string and
        // ignores the other two callbacks.
        new UserBridge().logout(null, new CompletionHandler<String>() {
            public void complete(String value) { answers.add(value); }
            public void complete() { }
            public void setProgressData(String value) { }
        });
        assertEquals("success", answers.get(0));
        // Logout is expected to start the one-key screen and to end the session on both the server
        // and the client.
        Intent login = waitForStart();
        assertEquals(OneKeyLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(server.accounts().isSignedIn(token));
        assertTrue(AccountManager.getInstance().getToken().isEmpty());
        assertFalse(AccountManager.getInstance().isVisitor());
    }

    @Test
    public void aCaptchaDemandedByTheServerIsPassedAndTheCodeRequestRetried() throws Exception {
        View root = openPhoneLogin();
        requestCode(root, "13700001111");
        TextView resend = root.findViewById(R.id.tv_send_verify_code);
        // Sixty-one seconds of fake time is enough for the resend countdown started by the first
        // request to finish, so resend is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());

        // A second code within the server's window needs a captcha (HTTP 410).
        click(resend);
        Button verify = waitForCaptcha();
        verify.performClick();
        // A disabled resend means the countdown restarted, which is expected only from the code
        // request retried after the captcha.
        waitFor(() -> !resend.isEnabled(), "the countdown restarted by the retried request");
        assertTrue(resend.getText().toString().startsWith("重新获取("));
        // No toast at all: the 410 was handled through the captcha rather than shown as an error.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoneAnswerThatIsNoCaptchaDemandReachesTheCallerWhole() throws Exception {
        // A 410 whose body is no captcha demand; the interceptor must pass the response through as
        // it is.
        String body = "{\"msg\":\"CODE_LIMIT\"}";
        // Application interceptors run in the order added, so CaptchaCheckInterceptor sees the
        // canned 410 built by the second one, which answers without calling proceed, so the
        // request never reaches the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new CaptchaCheckInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(410).message("Gone").body(ResponseBody.create(body, MediaType.get("application/json"))).build())
                .build();
        // server.url() only supplies a valid URL, and try-with-resources closes the response.
        try (Response response = client.newCall(new Request.Builder().url(server.url()).build()).execute()) {
            assertEquals(410, response.code());
            // The body is still readable in full after the interceptor has seen it.
            assertEquals(body, response.body().string());
        }
    }

    private View openPhoneLogin() throws Exception {
        // With no device number set, the one-key screen is expected to move on to
        // AccountAppActivity, whose login fragment's view holds the phone form.
        assertTrue(startFromSplash() instanceof OneKeyLoginActivity);
        AccountAppActivity login = (AccountAppActivity) nextActivity();
        return login.loginFragment.getView();
    }

    private void requestCode(View root, String number) throws Exception {
        ((EditText) root.findViewById(R.id.et_num_account)).setText(number);
        ((PrivacyLayout) root.findViewById(R.id.layout_privacy)).setCheck(true);
        click(root.findViewById(R.id.btn_next));
        View codeStep = root.findViewById(R.id.sms_code_view);
        // The code step is awaited because it appears only after the server has answered, and the
        // server must then hold a code for the number.
        waitFor(() -> codeStep.getVisibility() == View.VISIBLE, "the code step");
        assertNotNull(server.accounts().lastCode(number));
    }

    /** The app's start with consent given earlier: the Application's init, then the splash. */
    private Activity startFromSplash() throws Exception {
        // Consent is recorded before init, matching a start after an earlier agreement.
        PrivacyPolicyHelper.setAgreed(app, true);
        AiStudyApp.getFMApp().init();
        // The splash is set up only so that it starts the next screen, which nextActivity then
        // builds.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextActivity();
    }

    private Intent waitForStart() throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in the
        // array; each poll looks at the next queued intent.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, "a started activity");
        return next[0];
    }

    /** True once the home screen (/app/home) has been started; other started screens are passed over. */
    private boolean homeStarted() {
        // Drains the started-intent queue up to the first home intent; intents before it are
        // discarded, and any queued after it stay for later polls.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private Activity nextActivity() throws Exception {
        Intent intent = waitForStart();
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The new activity receives the same intent, so it sees the extras the previous screen put
        // on it; setup runs it up to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Button waitForCaptcha() throws Exception {
        Button[] found = new Button[1];
        // Every shown dialog is scanned on each poll; a button counts only once it is enabled, and
        // if several match, the last one scanned is kept.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    Button button = findButton(dialog.getWindow().getDecorView(), "验证");
                    if (button != null && button.isEnabled()) {
                        found[0] = button;
                    }
                }
            }
            return found[0] != null;
        }, "the captcha");
        return found[0];
    }

    private static Button findButton(View view, String text) {
        // contentEquals compares against the CharSequence text as it is, so a styled text still
        // matches.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i), text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        // Zeroes the shared last-click time before every click, so an earlier click in the same
        // test cannot hold this one back.
        ToastUtils.lastClickTime = 0;
        // performClick returns false when no click listener is set, which fails the test here.
        assertTrue(view.performClick());
    }

    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // The 8 second limit is wall-clock time, separate from the looper's fake clock.
        long end = System.currentTimeMillis() + 8000;
        // The condition is checked first, so one that is already true returns without idling the
        // looper.
        while (!condition.getAsBoolean()) {
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            // Each round runs the main looper's queued tasks, then sleeps 20 ms so work on other
            // threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
