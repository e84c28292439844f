/*
 * Cache key identified only by a string, which StringKeyNormalizer.normalize rewrites once in the
 * constructor. equals, hashCode and toString all use that normalized string.
 */
package app.cache;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;

import util.StringKeyNormalizer;

/**
 * 简单的缓存key
 *
 */
public class SimpleCacheKey implements CacheKey {
    public final String uriString;

    public SimpleCacheKey(String uriString) {
        this.uriString = StringKeyNormalizer.normalize(uriString);
    }

    @Override
    public boolean containsUri(Uri uri) {
        // This is a substring test, so any key whose stored string includes uri.toString()
        // anywhere matches. The Uri text itself is not normalized first.
        return uriString.contains(uri.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test uses instanceof, not a class check, so an ExtendedCacheKey equals a plain
        // SimpleCacheKey holding the same string.
        if (o instanceof SimpleCacheKey) {
            SimpleCacheKey that = (SimpleCacheKey) o;
            return uriString.equals(that.uriString);
        }
        return false;
    }

    @Override
    public String getUriString() {
        return uriString;
    }

    @Override
    public int hashCode() {
        return uriString.hashCode();
    }

    @Override
    public boolean isResourceIdForDebugging() {
        return false;
    }

    @Override
    public String toString() {
        return uriString;
    }
}
