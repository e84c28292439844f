package com.cyvonex.libs.hyper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebViewClient;

import com.cyvonex.libs.hyper.module.Exporter;
import com.cyvonex.libs.hyper.module.History;
import com.cyvonex.libs.hyper.webview.BridgeUtils;
import com.cyvonex.libs.hyper.webview.HyperWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import core.HyperEngine;

/** The vkappbridge:// bridge: a page's calls reach the registered modules and are answered. */
@RunWith(RobolectricTestRunner.class)
public class HyperBridgeTest {
    private HyperWebView view;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared before init so each test starts without the previous test's instance.
        HyBooster.INSTANCE = null;
        HyBooster.init(activity, null, null);
        HyperEngine.registerModule(Exporter.class);
        HyperEngine.registerModule(History.class);
        // The guard accepts only non-null URLs under the test origin. The page loaded next matches
        // it, so bridge calls from that page are run.
        HyperEngine.setGuard(url -> url != null && url.startsWith("https://h5.example/"));
        view = new HyperWebView(activity);
        view.loadUrl("https://h5.example/lessons/page.html");
        client = shadowOf(view).getWebViewClient();
    }

    /** The result the page's callback of that id was given. */
    private JSONObject answer(String callbackId) throws Exception {
        // Expects the prefix, then the JSON result, then ")". For cb1 the script begins with
        // _handleCallback("cb1", and the final closing parenthesis is cut off before parsing.
        String script = shadowOf(view).getLastEvaluatedJavascript();
        String prefix = "window.HyperBridge && window.HyperBridge._handleCallback(" + JSONObject.quote(callbackId) + ",";
        assertTrue(script, script.startsWith(prefix));
        return new JSONObject(script.substring(prefix.length(), script.length() - 1));
    }

    @Test
    public void aPageCallReachesItsModuleAndIsAnswered() throws Exception {
        // True means the bridge URL was consumed rather than loaded. app/env answers code 200 with
        // the platform in data, while an unknown method answers 404.
        assertTrue(client.shouldOverrideUrlLoading(view, "vkappbridge://app/env?callbackId=cb1"));
        JSONObject env = answer("cb1");
        assertEquals(200, env.getInt("code"));
        assertEquals("android", env.getJSONObject("data").getString("platform"));

        assertTrue(client.shouldOverrideUrlLoading(view, "vkappbridge://app/nothing?callbackId=cb2"));
        assertEquals(404, answer("cb2").getInt("code"));

        // Queued calls: the page signals, the app fetches the queue and runs each call.
        boolean[] finished = new boolean[1];
        view.setFinishListener(() -> finished[0] = true);
        // The bare signal URL makes the view evaluate the fetch script. The test then feeds that
        // script's callback a JSON-quoted string, the form evaluateJavascript delivers string
        // results in, holding one history.back call.
        assertTrue(client.shouldOverrideUrlLoading(view, "vkappbridge://__bridge_message__"));
        assertEquals(BridgeUtils.getFetchMessageScript(), shadowOf(view).getLastEvaluatedJavascript());
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue(
                JSONObject.quote("{\"module\":\"history\",\"method\":\"back\",\"data\":{}}"));
        assertTrue("a page without history asks its screen to finish", finished[0]);
    }

    @Test
    public void aPageTheGuardRefusesGetsNothingRun() {
        // A page outside the guard's origin: the call is still consumed, but no script is
        // evaluated, so the last evaluated script stays null.
        view.loadUrl("https://elsewhere.example/page.html");
        assertTrue(client.shouldOverrideUrlLoading(view, "vkappbridge://app/env?callbackId=cb3"));
        assertNull(shadowOf(view).getLastEvaluatedJavascript());
    }
}
