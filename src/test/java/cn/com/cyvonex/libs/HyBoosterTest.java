/*
 * Tests offline web packages end to end against the shared server replacement. A package is
 * downloaded and unzipped under the files directory, recorded with its version, mapped from page
 * URLs and served through the web view client. setUp resets the HyBooster singleton and, through
 * reflection, the DaoCenter singleton before init, so each test starts with an empty mapping
 * database. A HitMonitor appends each hit and miss to hits in order. Downloads call the service's
 * onHandleIntent directly, so each one is finished when the helper returns.
 */
package cn.com.cyvonex.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceResponse;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.com.cyvonex.libs.hybooster.HitMonitor;
import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.Utils;
import cn.com.cyvonex.libs.hybooster.filemanager.DownloadEntry;
import cn.com.cyvonex.libs.hybooster.filemanager.DownloadService;
import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebView;
import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebViewClient;
import okio.ByteString;
import okio.Okio;
import server.AppServer;

/** Offline web packages: download from the server replacement, unzip, URL mapping, serving. */
@RunWith(RobolectricTestRunner.class)
public class HyBoosterTest {
    private static final String PAGE = "https://h5.example/lessons/map";

    private Context app;
    private AppServer server;
    private final List<String> hits = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServer.shared();
        // Without this, init would keep the instance from an earlier test.
        HyBooster.INSTANCE = null;
        // The database helper of an earlier test's Application is let go.
        java.lang.reflect.Field dao = cn.com.cyvonex.libs.hybooster.mapping.DaoCenter.class.getDeclaredField("INSTANCE");
        dao.setAccessible(true);
        dao.set(null, null);
        HyBooster.init(app, null, null);
        // hits records every lookup in order, so the first and last entries show which requests
        // the client served locally and which it passed on.
        HyBooster.INSTANCE.setHitMonitor(new HitMonitor() {
            @Override
            public void onHit(String url, String filePath) {
                hits.add("hit " + url);
            }

            @Override
            public void onMiss(String url) {
                hits.add("miss " + url);
            }
        });
    }

    /**
     * Uses "-" as the checksum wherever a test does not turn the MD5 check on.
     */
    private void download(String url, String version) {
        download(url, version, "-");
    }

    private void download(String url, String version, String md5) {
        // Every download installs into the same "lessons" module; only the URL, version and
        // checksum change between calls.
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra("download_entry", new DownloadEntry("lessons", "lessons.zip", url, version, false, md5));
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        // Calling onHandleIntent on the test thread runs the download and unzip synchronously, so
        // the tests can look at the files right after.
        service.onHandleIntent(intent);
    }

    private static String read(WebResourceResponse response) throws Exception {
        return Okio.buffer(Okio.source(response.getData())).readString(StandardCharsets.UTF_8);
    }

    @Test
    public void aDownloadedPackageServesItsPages() throws Exception {
        // A page left from an earlier unzip of the same version is not served with the new package.
        File stale = new File(app.getFilesDir(), "hybooster/lessons/hybooster_offline/3/old/index.html");
        // The stale page sits in the version-3 directory that the download below is about to fill.
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());
        download(server.url() + "v1/offline/lessons.zip", "3");
        File page = new File(app.getFilesDir(), "hybooster/lessons/hybooster_offline/3/map/index.html");
        assertTrue(page.isFile());
        // The directory of a version is emptied before unzipping, so only files from the new
        // package remain.
        assertFalse(stale.exists());
        assertEquals("3", HyBooster.INSTANCE.getVersion("lessons"));

        // A page's directory URL, with its query and fragment, becomes the package's page.
        String real = Utils.convertToReal(PAGE + "?unit=2#top");
        // Worked example: ".../lessons/map?unit=2#top" becomes
        // ".../lessons/map/index.html#top?unit=2", with index.html appended and the fragment moved
        // before the query.
        assertEquals(PAGE + "/index.html#top?unit=2", real);

        HyBoosterWebViewClient client = new HyBoosterWebViewClient();
        HyBoosterWebView webView = new HyBoosterWebView(app);
        // The unzipped index.html answers this URL, served as text/html.
        WebResourceResponse html = client.shouldInterceptRequest(webView, PAGE + "/index.html");
        assertEquals("text/html", html.getMimeType());
        assertTrue(read(html).contains("Course map"));

        // An asset missing from the package is fetched from its CDN address.
        WebResourceResponse script = client.shouldInterceptRequest(webView, "https://h5.example/lessons/js/map.js");
        assertEquals("application/javascript", script.getMimeType());
        // The body must be the server's script text, read through the intercepted response.
        assertEquals("window.courseMap = true;", read(script));

        // A URL under no package gets null, which leaves the WebView to load it by itself.
        assertNull(client.shouldInterceptRequest(webView, "https://h5.example/other/page.html"));
        assertEquals("hit " + PAGE + "/index.html", hits.get(0));
        assertEquals("miss https://h5.example/other/page.html", hits.get(hits.size() - 1));
    }

    @Test
    public void aPartialDownloadResumesAndAFailedOneChangesNothing() throws Exception {
        // The partial file goes where the service looks for an unfinished download, under the
        // directory name as spelled here.
        File partial = new File(app.getFilesDir(), "hybooster/lessons/hyboster_download/lessons.zip");
        partial.getParentFile().mkdirs();
        // The whole zip is fetched directly, so the test can plant an exact prefix of it.
        byte[] zip = Okio.buffer(Okio.source(new java.net.URL(server.url() + "v1/offline/lessons.zip").openStream())).readByteArray();
        try (FileOutputStream out = new FileOutputStream(partial)) {
            // Only the first 100 bytes are kept, so the service has to resume and fetch the rest.
            out.write(zip, 0, 100);
        }
        download(server.url() + "v1/offline/lessons.zip", "4");
        assertTrue(new File(app.getFilesDir(), "hybooster/lessons/hybooster_offline/4/map/index.html").isFile());

        download(server.url() + "v1/offline/none.zip", "5");
        // A URL the server cannot supply installs nothing and leaves the recorded version at 4.
        assertFalse(new File(app.getFilesDir(), "hybooster/lessons/hybooster_offline/5").exists());
        assertEquals("4", HyBooster.INSTANCE.getVersion("lessons"));
        byte[] backup = java.nio.file.Files.readAllBytes(new File(app.getFilesDir(), "hybooster/lessons/hybooster_baskup/base.back").toPath());
        // The zip kept as backup must begin with "PK", the signature that opens a zip file.
        assertEquals("PK", new String(backup, 0, 2, StandardCharsets.US_ASCII));

        // A resumed download whose earlier part was damaged does not unzip, and installs nothing.
        zip[99] ^= 0x55;
        try (FileOutputStream out = new FileOutputStream(partial)) {
            out.write(zip, 0, 100);
        }
        download(server.url() + "v1/offline/lessons.zip", "6");
        assertFalse(new File(app.getFilesDir(), "hybooster/lessons/hybooster_offline/6").exists());
        assertEquals("4", HyBooster.INSTANCE.getVersion("lessons"));
    }

    @Test
    public void withTheMd5CheckOnlyAPackageWithItsOwnChecksumIsTakenLeadingZeroIncluded() throws Exception {
        HyBooster.INSTANCE.setEnableMD5Check(true);
        JsonObject files = new JsonObject();
        JsonObject module = new JsonObject();
        module.add("files", files);
        // The server builds checked.zip from this seed, so changing files changes the zip and its
        // MD5.
        server.seed().getAsJsonObject("offline").add("checked", module);
        String url = server.url() + "v1/offline/checked.zip";
        String md5 = "";
        // Varies the page text until the zip's MD5 in hex starts with "0", which on average takes
        // about 16 tries, so the check is tested with a leading zero.
        for (int i = 0; !md5.startsWith("0"); i++) {
            files.addProperty("page.html", "page " + i);
            // Each pass fetches the zip again, because the server builds it from the seed as it
            // stands.
            md5 = ByteString.of(Okio.buffer(Okio.source(new java.net.URL(url).openStream())).readByteArray()).md5().hex();
        }
        // The same digest with its first digit changed to "f" must be refused, so version 7 is
        // never installed.
        download(url, "7", "f" + md5.substring(1));
        assertFalse(new File(app.getFilesDir(), "hybooster/lessons/hybooster_offline/7").exists());
        // The exact 32-digit digest, leading zero included, must be accepted and the package
        // unzipped.
        download(url, "8", md5);
        assertTrue(new File(app.getFilesDir(), "hybooster/lessons/hybooster_offline/8/page.html").isFile());
    }
}
