/*
 * Adds a caller context and a Uri to a SimpleCacheKey. Equality and hashing are inherited, so two
 * keys with the same normalized string match even when these extra fields differ.
 */
package app.cache;

import android.net.Uri;

import javax.annotation.Nullable;

/**
 * 扩展字段的缓存key
 *
 */
public class ExtendedCacheKey extends SimpleCacheKey {
    public final Object callerContext;
    public final Uri uri;

    /**
     * callerContext may be null; the uriString goes through the parent's normalization.
     */
    public ExtendedCacheKey(String uriString, @Nullable Object callerContext, Uri uri) {
        super(uriString);
        this.callerContext = callerContext;
        this.uri = uri;
    }

    @Nullable
    public Object getCallerContext() {
        return callerContext;
    }

    public Uri getUri() {
        return uri;
    }
}
