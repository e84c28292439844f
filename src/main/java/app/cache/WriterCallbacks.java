/*
 * Adapts an InputStream or a byte array into a WriterCallback, which the cache then calls with its
 * own output stream.
 */
package app.cache;

import com.facebook.cache.common.WriterCallback;

import util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WriterCallbacks {
    public static WriterCallback fromInputStream(final InputStream inputStream) {
        return new WriterCallback() {
            @Override
            public void write(OutputStream os) throws IOException {
                // The same captured stream object is used on every call, and nothing here resets
                // it between writes.
                StreamUtils.copy(inputStream, os);
            }
        };
    }

    public static WriterCallback fromBytes(final byte[] byteArr) {
        return new WriterCallback() {
            @Override
            public void write(OutputStream os) throws IOException {
                // The array is captured by reference, so any change made to it before write runs
                // is what gets written.
                os.write(byteArr);
            }
        };
    }
}
