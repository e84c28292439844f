package videomanager;

import android.content.Context;

import cn.com.cyvonex.media.R;

import com.cyvonex.vipenglish.gsyvideoplayer.VKVideoManager;
import com.cyvonex.vipenglish.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One video manager per key, so players with different keys play at the same time. A key's
 * manager lives for the process; releasing it only stops its playback.
 */
public class SubscriptionListKt {
    public static final int FULLSCREEN_ID = R.id.custom_full_id;
    public static final int SMALL_ID = R.id.custom_small_id;

    private static final Map<String, VKVideoManager> managers = new HashMap<>();

    public static synchronized VKVideoManager getPlayer(String key, boolean accurateSeek) {
        VKVideoManager manager = managers.get(key);
        if (manager == null) {
            manager = new VKVideoManager();
            managers.put(key, manager);
        }
        manager.setAccurateSeek(accurateSeek);
        return manager;
    }

    /** Leaves full screen for the key's player; false when it is not full screen. */
    public static boolean exitFullScreen(Context context, String key) {
        VKVideoManager manager;
        synchronized (SubscriptionListKt.class) {
            manager = managers.get(key);
        }
        if (manager == null || manager.lastListener() == null) {
            return false;
        }
        GSYMediaPlayerListener fullscreen = manager.listener();
        if (fullscreen == null) {
            return false;
        }
        fullscreen.onBackFullscreen();
        return true;
    }

    /** Stops the key's playback; its player is told it completed. */
    public static void release(String key) {
        VKVideoManager manager;
        synchronized (SubscriptionListKt.class) {
            manager = managers.get(key);
        }
        if (manager != null) {
            manager.releaseAllVideos();
        }
    }
}
