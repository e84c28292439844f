/*
 * Implements every CacheEventListener callback as a no-op. It can be handed to a cache that
 * requires a listener when hits, misses, write results, evictions and clears should go unrecorded.
 * Instances hold no state.
 */
package app.cache;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

/**
 * 空实现的缓存监听器
 *
 */
public class EmptyCacheEventListener implements CacheEventListener {
    @Override
    public void onHit(CacheEvent event) {

    }

    @Override
    public void onMiss(CacheEvent event) {

    }

    @Override
    public void onReadException(CacheEvent event) {

    }

    @Override
    public void onWriteAttempt(CacheEvent event) {

    }

    @Override
    public void onWriteSuccess(CacheEvent event) {

    }

    @Override
    public void onWriteException(CacheEvent event) {

    }

    @Override
    public void onEviction(CacheEvent event) {

    }

    @Override
    public void onCleared() {

    }
}
