/*
 * Turns cache keys into encoded strings: each key's URI string is taken as UTF-8 bytes and passed
 * to ByteEncoder.encode. hashKey yields a single string and, for a MultiCacheKey, uses only its
 * first member. hashKeys yields one string per member, so a plain key gives a one-element list.
 */
package app.cache;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;

import encoding.ByteEncoder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class CacheKeyUtils {
    public static String hashKey(CacheKey key) {
        try {
            String finalKey;
            if (key instanceof MultiCacheKey) {
                List<CacheKey> cacheKeys = ((MultiCacheKey) key).getCacheKeys();
                // A MultiCacheKey with an empty key list makes get(0) throw
                // IndexOutOfBoundsException.
                finalKey = hashUriString(cacheKeys.get(0));
            } else {
                finalKey = hashUriString(key);
            }

            return finalKey;
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so in practice this wrapping is not reached.
            throw new RuntimeException(e);
        }
    }

    public static List<String> hashKeys(CacheKey key) {
        try {
            List<String> keys;
            if (key instanceof MultiCacheKey) {
                List<CacheKey> cacheKeys = ((MultiCacheKey) key).getCacheKeys();

                //noinspection Convert2Diamond
                keys = new ArrayList<String>(cacheKeys.size());
                // The loop keeps the order of getCacheKeys, so index i of the result belongs to
                // member i.
                for (int i = 0; i < cacheKeys.size(); i++) {
                    keys.add(hashUriString(cacheKeys.get(i)));
                }
            } else {
                //noinspection Convert2Diamond
                keys = new ArrayList<String>(1);
                keys.add(hashUriString(key));
            }

            return keys;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String hashUriString(CacheKey key) throws UnsupportedEncodingException {
        return ByteEncoder.encode(key.getUriString().getBytes("UTF-8"));
    }
}
