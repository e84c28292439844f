/*
 * Drives the app's web entry points under Robolectric: the router, the URL-opening activity, the
 * in-app browser and the JS bridges a page calls. setUp runs the app's init with consent given,
 * points it at the in-process server replacement and clears the account singleton and toasts. It
 * then discards the activities that init started, so each test sees only the starts it causes.
 * Started intents are read from Robolectric's ShadowApplication queue after idling the main
 * looper. For work that ends on another thread, the test polls with a 5-second deadline.
 */
package cn.com.cyvonex.fm.hyper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;

import com.cyvonex.aistudy.app.AiStudyApp;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.login.login.OneKeyLoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import app.nav.RouterFacade;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.AppServer;
import start.AppServerEnv;
import wendu.dsbridge.DWebView;

/** The web screens and their JS bridges, from the app's start (consent given) with the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * The query and fragment are there so the tests can check that the whole URL survives routing
     * and URL encoding unchanged.
     */
    private static final String PAGE = "https://study.example/ucenter/account/?a=1&b=2#part";

    private AiStudyApp app;
    private AppServer server;

    @Before
    public void setUp() {
        app = (AiStudyApp) RuntimeEnvironment.getApplication();
        app.init();
        server = AppServerEnv.use();
        // Dropping the singleton makes the next getInstance build a fresh account state, with no
        // login left over from an earlier test.
        AccountManager.instance = null;
        ShadowToast.reset();
        drainStarted();
    }

    private ShadowApplication shadowApp() {
        return shadowOf(app);
    }

    private void drainStarted() {
        // Runs the tasks init posted, so their activity starts are in the queue before it is
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one started intent, and the loop stops when the queue is empty.
        while (shadowApp().getNextStartedActivity() != null) {
            // started by init(): not looked at here
        }
    }

    private Intent nextStarted() {
        // Idling first records any start the call under test posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowApp().getNextStartedActivity();
        assertNotNull("nothing started", started);
        return started;
    }

    private Intent waitForStart() throws InterruptedException {
        // Used where the start comes after background work, such as a network call, which a single
        // idle would not wait for.
        long end = System.currentTimeMillis() + 5000;
        Intent started = null;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowApp().getNextStartedActivity();
            // The 20 ms pause gives the background thread time to post its start before the next
            // idle.
            Thread.sleep(20);
        }
        assertNotNull("nothing started", started);
        return started;
    }

    @Test
    public void webLinksHandedToTheRouterOpenTheBrowserWithTheWholePage() {
        // A full https link given to the router must open CommonWebActivity with the link
        // untouched in its "url" extra.
        RouterFacade.navigate(PAGE);
        Intent byLink = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), byLink.getComponent().getClassName());
        assertEquals(PAGE, byLink.getStringExtra("url"));

        // The same page passed encoded as the url parameter of the browser route must come back
        // decoded to exactly PAGE.
        RouterFacade.navigate("/app/browser?url=" + Uri.encode(PAGE));
        Intent byJumpUrl = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), byJumpUrl.getComponent().getClassName());
        assertEquals(PAGE, byJumpUrl.getStringExtra("url"));

        // setup takes the activity through create, start and resume, which is when it loads the
        // URL from its intent.
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, byJumpUrl).setup().get();
        assertEquals(PAGE, shadowOf(web.webView.getView()).getLastLoadedUrl());
        // The test expects the web view's user agent to end with " --aPhone".
        assertTrue(web.webView.getSettings().getUserAgentString().endsWith(" --aPhone"));
    }

    private OpenUrlActivity openUrl(String url) {
        Intent intent = new Intent(app, OpenUrlActivity.class).putExtra("url", url);
        OpenUrlActivity activity = Robolectric.buildActivity(OpenUrlActivity.class, intent).setup().get();
        // In every case the activity must finish itself once it has forwarded the link or shown
        // its toast.
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void openUrlSendsEachSchemeToItsPlace() {
        openUrl(PAGE);
        Intent browser = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(PAGE, browser.getStringExtra("url"));

        // The app's own scheme is handed to the route path, which opens AgreeWebActivity with the
        // decoded url.
        openUrl("aistudy://app/agreeBrowser?url=" + Uri.encode(PAGE));
        Intent route = nextStarted();
        assertEquals(AgreeWebActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(PAGE, route.getStringExtra("url"));

        String miniProgram = "weixin://dl/business/?t=abc";
        // Nothing on the device resolves this scheme yet, so a toast must appear and no activity
        // may start.
        openUrl(miniProgram);
        assertEquals("打开微信小程序失败，请安装微信", ShadowToast.getTextOfLatestToast());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(miniProgram));
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.example.wechat";
        wechat.activityInfo.name = "WeChatActivity";
        // Registering a handler lets the package manager resolve a VIEW intent for this URI, so
        // the second attempt takes the other branch.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, wechat);
        openUrl(miniProgram);
        // With a handler present, the activity passes the link on as a plain VIEW intent carrying
        // the same data.
        Intent system = nextStarted();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals(miniProgram, system.getDataString());
    }

    /** Signs in as a new visitor on the server; the phone is kept on the device as after a phone login. */
    private String signIn() throws Exception {
        Request login = new Request.Builder().url(server.url() + "v1/user/login")
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        // The call runs synchronously on the test thread, so the token is known before the account
        // is saved.
        String body = new OkHttpClient().newCall(login).execute().body().string();
        // The login reply nests the token under data.userToken.
        String token = new JSONObject(body).getJSONObject("data").getString("userToken");
        AccountManager.getInstance().saveLoginInfo(new UserInfoBean("1", "13800138000", "NORMAL", token, null, null));
        return token;
    }

    /** Calls namespace.method as the page's script does and returns the answer the page gets. */
    private static String pageCall(DWebView webView, String method) throws Exception {
        // nanoTime makes the callback name unique, so a script left over from an earlier call
        // cannot be taken for this answer.
        String callback = "cb" + System.nanoTime();
        // {"code":0} is the synchronous reply the test expects when the bridge accepts the call;
        // the real answer arrives later as script.
        assertEquals("{\"code\":0}", webView.call(method, "{\"_dscbstub\":\"" + callback + "\"}"));
        long end = System.currentTimeMillis() + 5000;
        String script = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            script = shadowOf(webView.getView()).getLastEvaluatedJavascript();
            // Only a script naming this callback counts, because the web view records just the
            // last script it evaluated.
            if (script != null && script.contains(callback)) {
                break;
            }
            Thread.sleep(20);
        }
        assertTrue("no answer to " + method, script != null && script.contains(callback));
        // Takes the text between "callback(" and the first ");". For cb1("{\"data\":\"x\"}"); this
        // is the quoted JSON string, which nextValue below unquotes.
        String quoted = script.substring(script.indexOf(callback + "(") + callback.length() + 1, script.indexOf(");"));
        // nextValue turns the quoted argument into its string, or keeps an object as is; toString
        // then gives JSON text, and the page's value is its "data" field.
        return new JSONObject(new org.json.JSONTokener(quoted).nextValue().toString()).optString("data");
    }

    @Test
    public void theMineAndCommonBridgesAnswerThePage() throws Exception {
        String token = signIn();
        // Saving the login must also put a token cookie on the server's address, so pages opened
        // afterwards send the session.
        assertTrue(CookieManager.getInstance().getCookie(server.url()).contains("token=" + token));

        Intent intent = new Intent(app, CommonWebActivity.class).putExtra("url", server.url() + "h5/account");
        DWebView page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get().webView;
        // The phone the bridge reports is the one saved by signIn.
        assertEquals("13800138000", pageCall(page, "mine.getUserPhone"));
        // The user-info answer is itself JSON, and its authorization field carries the session
        // token.
        assertEquals(token, new JSONObject(pageCall(page, "common.retrieveUserInfo")).getString("authorization"));

        // Deleting with a session the server no longer knows fails: the page still gets its answer.
        AccountManager.getInstance().saveLoginInfo(new UserInfoBean("1", "13800138000", "NORMAL", "gone", null, null));
        // The server rejects the unknown session, and the bridge answers "failure" instead of
        // leaving the page waiting.
        assertEquals("failure", pageCall(page, "mine.deleteAccount"));
        assertTrue(ShadowToast.shownToastCount() > 0);

        AccountManager.getInstance().saveLoginInfo(new UserInfoBean("1", "13800138000", "NORMAL", token, null, null));
        // With the real token restored, the same call succeeds and the server ends that session.
        assertEquals("deleted", pageCall(page, "mine.deleteAccount"));
        assertFalse(server.accounts().isSignedIn(token));
        // The login screen is started after the server's reply, off the main thread, so the test
        // polls instead of idling once.
        assertEquals(OneKeyLoginActivity.class.getName(), waitForStart().getComponent().getClassName());
        // The local token is cleared once the account is deleted.
        assertTrue(AccountManager.getInstance().getToken().isEmpty());
    }
}
