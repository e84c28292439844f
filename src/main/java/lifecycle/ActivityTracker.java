/*
 * Keeps a weak reference to the activity most recently created or resumed, fed by one set of
 * lifecycle callbacks that start() registers once. Both getters read that same reference, so they
 * return null before start() or once the activity has been garbage collected.
 */
package lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the activity on top (the last one created or resumed) for code that has none. */
public class ActivityTracker {
    /**
     * The reference is weak so that a finished activity can still be collected. It starts empty so
     * the getters return null, rather than throwing, before any callback runs.
     */
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static boolean started;

    /**
     * The method is synchronized around the started flag, so concurrent calls register the
     * callbacks only once.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        ActivityLifecycleRegistry.register(new ActivityLifecycleCallback() {
            @Override
            public void onActivityCreated(Activity activity) {
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                top = new WeakReference<>(activity);
            }
        });
    }

    public static Activity getCurrentActivity() {
        return top.get();
    }

    public static Activity getTopActivity() {
        return top.get();
    }
}
