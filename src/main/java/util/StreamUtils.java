package util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Copies everything left in {@code from} to {@code to}; neither stream is closed.
     *
     * @return the number of bytes copied
     */
    public static long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0;
        int read;
        while ((read = from.read(buffer)) != -1) {
            to.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
