/*
 * Hooks a lifecycle callback into ActivityLifecycleRegistry that ignores per-activity events and
 * releases the singleton sound player, TTS helper and resource pool once the registry reports all
 * activities finished.
 */
package com.cyvonex.aistudy.app;

import android.app.Activity;
import app.media.NormalTtsHelper;
import resource.ResourcePoolB;
import com.melderio.cyvonex.engine.business.utils.SoundPlayer;
import lifecycle.ActivityLifecycleCallback;
import lifecycle.ActivityLifecycleRegistry;

public class ResReleaseUtils {
    public static final String TAG = "ResReleaseUtils";

    /**
     * Each call hands the registry a new callback instance.
     */
    public static void registerReleaseCallback() {
        ActivityLifecycleRegistry.register(new ActivityLifecycleCallback() {
            // Per-activity events are left empty; only the all-finished event does work.
            @Override
            public void onActivityCreated(Activity activity) {
                
            }

            @Override
            public void onActivityStarted(Activity activity) {
                
            }

            @Override
            public void onActivityResumed(Activity activity) {
                
            }

            // Frees the shared audio and resource pools
            @Override
            public void onAllActivitiesFinished() {
                // These three releases run in order with no try/catch, so an exception from one
                // skips the ones after it.
                SoundPlayer.getInstance().release();
                NormalTtsHelper.getInstance().release();
                ResourcePoolB.getInstance().release();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                
            }

            @Override
            public void onActivityCountChanged(Activity activity, int i) {
                
            }
        });
    }
}
