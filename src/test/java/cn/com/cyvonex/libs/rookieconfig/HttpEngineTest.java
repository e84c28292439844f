/*
 * Tests how HttpEngine routes an OkHttp request through LongChainInterceptor: over the long
 * connection when a channel answers, or falling back to plain HTTP. startEngine switches the
 * shared engine on and installs a ChainMonitor that turns fail-overs and network tracking into
 * short strings in events. A test channel set on ChannelManager can answer a request from another
 * thread through CoreHttpAdapter.onReply. tearDown switches the engine's flags off and removes the
 * monitor and channel, because the engine and channel manager are singletons that outlive each
 * test.
 */
package cn.com.cyvonex.libs.rookieconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.cyvonex.libs.rookieconfig.core.http.ChainMonitor;
import cn.com.cyvonex.libs.rookieconfig.core.http.ChainStrategy;
import cn.com.cyvonex.libs.rookieconfig.core.http.CoreHttpAdapter;
import cn.com.cyvonex.libs.rookieconfig.core.http.CoreHttpResponse;
import cn.com.cyvonex.libs.rookieconfig.core.http.DefaultChainMonitor;
import cn.com.cyvonex.libs.rookieconfig.core.http.HttpEngine;
import cn.com.cyvonex.libs.rookieconfig.core.http.LongChainInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.AppServer;
import util.ChannelManager;

/** HttpEngine's choice between the long connection and plain HTTP, through LongChainInterceptor. */
@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Requests made through this client always pass through the interceptor under test.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LongChainInterceptor()).build();

    @After
    public void tearDown() {
        HttpEngine engine = HttpEngine.getInstance();
        engine.setEnableLongChain(false);
        engine.setInitSuccess(false);
        engine.setOnlyEnableLongChain(false);
        engine.setChainMonitor(new DefaultChainMonitor());
        ChannelManager.getInstance().setChannel(null);
    }

    private void startEngine(ChainStrategy strategy) {
        HttpEngine engine = HttpEngine.getInstance();
        // The arguments to initEngine are passed through unchanged from each test.
        engine.initEngine(1, strategy);
        engine.setEnableLongChain(true);
        engine.setInitSuccess(true);
        engine.setChainMonitor(new DefaultChainMonitor() {
            @Override
            public void onFailOver(String url, String from, String to, String result) {
                // Records fail-overs as "from>to result", for example "EMAS>HTTP success".
                events.add(from + ">" + to + " " + result);
            }

            @Override
            public void onTrackNet(Request request, Response response, String type, long costTime, IOException e) {
                // Records each attempt as its channel type followed by "ok" or "failed", depending
                // on whether an IOException was reported.
                events.add(type + (e == null ? " ok" : " failed"));
            }
        });
    }

    private Response get(String url) throws IOException {
        // execute is synchronous, so the events are complete once it returns.
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }

    @Test
    public void withoutALongConnectionARequestFallsBackToHttp() throws Exception {
        startEngine(new ChainStrategy(100, 0));
        // No channel is set in this test, so the long-connection attempt has nothing to send
        // through.
        String url = AppServer.shared().url() + "v1/offline/lessons/cdn/js/map.js";
        try (Response response = get(url)) {
            assertEquals(200, response.code());
            assertEquals("window.courseMap = true;", response.body().string());
        }
        // The expected order is the long-connection attempt failing, the fail-over to HTTP, then
        // the HTTP request succeeding.
        assertEquals(List.of(ChainMonitor.TYPE_EMAS + " failed", "EMAS>HTTP success", ChainMonitor.TYPE_HTTP + " ok"), events);
    }

    @Test
    public void aReplyOverTheLongConnectionBecomesTheResponse() throws Exception {
        startEngine(new ChainStrategy(100, 0));
        HttpEngine.getInstance().setOnlyEnableLongChain(true);
        List<String> sent = new ArrayList<>();
        // The channel records what was sent and returns a message id ("m1" on the first send) that
        // the reply is later matched against.
        ChannelManager.getInstance().setChannel(message -> {
            sent.add(message.businessId + " " + new String(message.data, StandardCharsets.UTF_8));
            String id = "m" + sent.size();
            CoreHttpResponse reply = new CoreHttpResponse();
            reply.status = 200;
            reply.headers = new HashMap<>();
            reply.body = "from the long chain".getBytes(StandardCharsets.UTF_8);
            // The reply comes from another thread after the send returns, as from a real
            // connection, so the interceptor has to wait for it by id.
            new Thread(() -> CoreHttpAdapter.onReply(id, reply)).start();
            return id;
        });
        try (Response response = get("https://api.example/v1/app/config")) {
            assertEquals(200, response.code());
            // A long_chain header set to "true" marks the response as built from the channel
            // reply.
            assertEquals("true", response.header("long_chain"));
            assertEquals("from the long chain", response.body().string());
        }
        // The request goes out under the business id API_GATEWAY, with a JSON body.
        assertTrue(sent.get(0), sent.get(0).startsWith("API_GATEWAY {"));
        assertEquals("https://api.example/v1/app/config",
                new JSONObject(sent.get(0).substring("API_GATEWAY ".length())).getString("url"));
        // One successful long-connection event and no fail-over: the request never reached plain
        // HTTP.
        assertEquals(List.of(ChainMonitor.TYPE_EMAS + " ok"), events);
    }
}
