package encoding;

import com.facebook.common.util.SecureHashUtil;

/**
 * Turns bytes into a short text key: the SHA-1 hash of the bytes in URL-safe Base64.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] bytes) {
        return SecureHashUtil.makeSHA1HashBase64(bytes);
    }
}
