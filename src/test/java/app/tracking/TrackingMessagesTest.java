/*
 * Checks the type and the content JSON of the network, page-launch and WebView-load tracking
 * messages. It covers messages built from plain values and messages built from the network
 * library's tracking records.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.zeyuan.lib.network.Tracker;

/** The APM messages: their type and the JSON each one carries. */
@RunWith(RobolectricTestRunner.class)
public class TrackingMessagesTest {

    @Test
    public void networkMessageFromValuesFillsEveryKeyAndFromRecordsOnlyWhatIsThere() throws Exception {
        // When built from values, a null url becomes an empty string, and a null status or upload
        // size becomes 0, so every key is present.
        NetworkTrackingMessage fromValues = new NetworkTrackingMessage(null, "GET", null, 12L, null, 300L, "r1");
        assertEquals("net", fromValues.getType());
        JSONObject json = new JSONObject(fromValues.getContent());
        assertEquals("", json.getString("url"));
        assertEquals(0, json.getInt("statuscode"));
        assertEquals("GET", json.getString("method"));
        assertEquals(12, json.getLong("rtt"));
        assertEquals(0, json.getLong("upsize"));
        assertEquals(300, json.getLong("downsize"));

        Tracker.RequestTracking request = new Tracker.RequestTracking();
        request.method = "POST";
        request.url = "http://host/v1/x";
        request.statusCode = 200;
        request.rtt = 40;
        Tracker.LoadingTracking loading = new Tracker.LoadingTracking();
        loading.downsize = 512;
        loading.requestTime = 1000;
        loading.responseTime = 1040;
        // When built from the records, only the fields that were set appear, in this order; the
        // exact string also shows JSONObject escaping each slash.
        assertEquals("{\"url\":\"http:\\/\\/host\\/v1\\/x\",\"statuscode\":200,\"method\":\"POST\",\"rtt\":40,"
                + "\"downsize\":512,\"requestTime\":1000,\"responseTime\":1040}",
                new NetworkTrackingMessage(request, null, loading, "r2").getContent());
    }

    @Test
    public void pageAndWebViewMessagesLeaveOutWhatIsNotGiven() throws Exception {
        PageLaunchTrackingMessage page = new PageLaunchTrackingMessage(null, "/app/home", 10, 20);
        assertEquals("pageLaunch", page.getType());
        // Without a page name the JSON has three keys, while the five-argument form gives five.
        assertEquals("{\"router\":\"\\/app\\/home\",\"pageLaunchTime\":10,\"pageRenderTime\":20}", page.getContent());
        assertEquals(5, new JSONObject(new PageLaunchTrackingMessage("Home", "/app/home", 10, 5, 20).getContent()).length());

        WebViewLoadTrackingMessage web = new WebViewLoadTrackingMessage(null, 80);
        assertEquals("webViewLoad", web.getType());
        // A null url is left out rather than written empty, and a null payload gives an empty
        // content string.
        assertFalse(new JSONObject(web.getContent()).has("url"));
        web.payload = null;
        assertEquals("", web.getContent());
    }
}
