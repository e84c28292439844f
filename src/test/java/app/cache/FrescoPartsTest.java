/*
 * Exercises the image-cache helpers: cache keys and their hashing, writer callbacks that fill a
 * cache entry's stream, and the listener that times an image load. Robolectric supplies the
 * android.util.Base64 and Uri implementations that both the helpers and the expected values rely
 * on.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;

import app.image.ImageLoadTimingListener;

/** The cache keys, writer callbacks and load-timing listener written after Fresco's. */
@RunWith(RobolectricTestRunner.class)
public class FrescoPartsTest {

    /**
     * Builds the expected hash of a key's text: SHA-1 of its UTF-8 bytes, Base64-encoded in
     * URL-safe form with no padding and no line breaks.
     */
    private static String sha1(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"));
        return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Test
    public void keysHashToTheSha1OfTheirUriAndAMultiKeyGivesOnePerSubKey() throws Exception {
        CacheKey a = new SimpleCacheKey("http://img/a.png");
        CacheKey b = new ExtendedCacheKey("http://img/b.png", null, Uri.parse("http://img/b.png"));
        MultiCacheKey multi = new MultiCacheKey(Arrays.asList(a, b));

        // For a MultiCacheKey, hashKeys gives one hash per sub-key in list order, while hashKey
        // gives only the first sub-key's hash. A plain key gives a one-element list.
        assertEquals(Arrays.asList(sha1("http://img/a.png"), sha1("http://img/b.png")), CacheKeyUtils.hashKeys(multi));
        assertEquals(sha1("http://img/a.png"), CacheKeyUtils.hashKey(multi));
        assertEquals(Collections.singletonList(sha1("http://img/b.png")), CacheKeyUtils.hashKeys(b));
    }

    @Test
    public void keysMatchByUriTextAndRefuseNull() {
        ExtendedCacheKey key = new ExtendedCacheKey("http://img/a.png?w=10", "caller", Uri.parse("http://img/a.png?w=10"));
        // Equality goes by the URI text alone: the caller context does not count, but a query
        // string does.
        assertEquals(new SimpleCacheKey("http://img/a.png?w=10"), key);
        assertNotEquals(new SimpleCacheKey("http://img/a.png"), key);
        // Unlike equals, containsUri matches the address without its query.
        assertTrue(key.containsUri(Uri.parse("http://img/a.png")));
        assertFalse(key.containsUri(Uri.parse("http://img/b.png")));
        try {
            new SimpleCacheKey(null);
            throw new AssertionError("a null key was taken");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void writerCallbacksWriteTheWholeStreamOrTheBytesAsTheyAreWhenAsked() throws Exception {
        // A 10000-byte stream checks that fromInputStream writes the whole stream, not just one
        // read's worth.
        byte[] big = new byte[10000];
        Arrays.fill(big, (byte) 7);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WriterCallbacks.fromInputStream(new ByteArrayInputStream(big)).write(out);
        assertArrayEquals(big, out.toByteArray());

        byte[] bytes = {1, 2};
        ByteArrayOutputStream out2 = new ByteArrayOutputStream();
        com.facebook.cache.common.WriterCallback callback = WriterCallbacks.fromBytes(bytes);
        // The array is changed after the callback is made. The written {1, 3} shows that fromBytes
        // writes the array as it is at write time.
        bytes[1] = 3;
        callback.write(out2);
        assertArrayEquals(new byte[]{1, 3}, out2.toByteArray());
    }

    @Test
    public void loadTimingReportsTheTimeFromSubmitToFinalImage() throws Exception {
        long[] reported = {-1};
        ImageLoadTimingListener listener = new ImageLoadTimingListener(time -> reported[0] = time);
        listener.onSubmit("id", null);
        // The 30 ms sleep sets the lower bound. The 5000 upper bound rejects a value that is not a
        // duration, such as a raw clock reading.
        Thread.sleep(30);
        listener.onFinalImageSet("id", null, null);
        assertTrue(String.valueOf(reported[0]), reported[0] >= 30 && reported[0] < 5000);
    }
}
