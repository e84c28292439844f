package util;

import com.facebook.common.internal.Preconditions;

/**
 * Checks a string key before it is stored; a null key is refused with NullPointerException.
 */
public final class StringKeyNormalizer {
    private StringKeyNormalizer() {
    }

    public static String normalize(String key) {
        return Preconditions.checkNotNull(key);
    }
}
