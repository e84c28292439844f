/*
 * Provides one process-wide CacheEventListener whose callbacks all do nothing. getInstance creates
 * it on its first call and returns that same object afterwards. The method is synchronized, so
 * concurrent first calls still build only one instance.
 */
package app.cache;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

/**
 * 空实现的缓存监听器
 *
 */
public class SharedCacheEventListener implements CacheEventListener {
    /**
     * This field is public and writable, so code that assigns it directly changes what getInstance
     * returns. Setting it to null makes the next getInstance build a fresh instance.
     */
    public static SharedCacheEventListener instance = null;

    private SharedCacheEventListener() {}

    /**
     * Returns a lazy-instantiated singleton instance of SharedCacheEventListener
     */
    public static synchronized SharedCacheEventListener getInstance() {
        if (instance == null) {
            instance = new SharedCacheEventListener();
        }
        return instance;
    }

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
