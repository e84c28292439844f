/*
 * Supplies Fresco memory-cache limits sized from the device's memory class, as reported by
 * ActivityManager.
 */
package com.cyvonex.aistudy.app;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class MemoryCacheSizeSupplier implements Supplier<MemoryCacheParams> {
    public final ActivityManager activityManager;

    public MemoryCacheSizeSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    // Picks the cache size from the device's per-app memory class: small fixed sizes below 32 MB / 64 MB, else a quarter.
    private int computeCacheSize() {
        int min = Math.min(this.activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        if (min < 33554432) {
            return 4194304;
        }
        if (min < 67108864) {
            return 6291456;
        }
        // Example: a memory class of 256 gives 268435456 bytes, and a quarter of that is 67108864
        // (64 MB).
        return min / 4;
    }

    @Override
    public MemoryCacheParams get() {
        int computeCacheSize = computeCacheSize();
        // The same size caps both the cache and its eviction queue. The cache holds at most 56
        // entries, with no limit on eviction entries or on the size of a single entry.
        return new MemoryCacheParams(computeCacheSize, 56, computeCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
