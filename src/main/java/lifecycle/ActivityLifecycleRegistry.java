/*
 * Counts living activities (created minus destroyed) and started activities (started minus
 * stopped) in static fields. It turns changes in these counts into the coarser events of
 * ActivityLifecycleCallback. register() attaches one platform callback per Application, and a
 * repeat call for the same Application does nothing. Each event goes to a copy of the listener
 * list taken under the class lock, so a listener may register or unregister from inside a
 * callback, and the change takes effect from the next event.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppContext;

/**
 * Hooks into the Application's activity callbacks once per Application (register()) and hands each event on to
 * the listeners registered with register(callback), counting living and started activities.
 */
public class ActivityLifecycleRegistry {
    /**
     * Listeners are kept in registration order, and each event reaches them in that order.
     */
    private static final List<ActivityLifecycleCallback> callbacks = new ArrayList<>();
    /**
     * The Application whose callbacks are hooked. It is compared by identity, which makes repeat
     * calls to register() for that Application do nothing.
     */
    private static Application registered;
    private static int livingCount;
    private static int startedCount;

    public static synchronized void register() {
        Application application = AppContext.getApplication();
        if (registered == application) {
            return;
        }
        registered = application;
        livingCount = 0;
        startedCount = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                livingCount++;
                for (ActivityLifecycleCallback callback : snapshot()) {
                    callback.onActivityCreated(activity);
                    // Each listener hears onActivityCreated and then the new count before the next
                    // listener is told. For example, the first activity gives a count of 1.
                    callback.onActivityCountChanged(activity, livingCount);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                for (ActivityLifecycleCallback callback : snapshot()) {
                    callback.onActivityStarted(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (ActivityLifecycleCallback callback : snapshot()) {
                    callback.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ActivityLifecycleCallback callback : snapshot()) {
                    callback.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Fires only when the last started activity stops. With A started, opening B
                // starts B (count 2) before A stops (count 1), so moving between screens never
                // reaches zero.
                if (startedCount == 0) {
                    for (ActivityLifecycleCallback callback : snapshot()) {
                        callback.onBackground(activity);
                    }
                }
            }

            // Saved state is not passed on to listeners.
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                livingCount--;
                for (ActivityLifecycleCallback callback : snapshot()) {
                    callback.onActivityCountChanged(activity, livingCount);
                    // The new count comes first, then onAllActivitiesFinished only if the count is
                    // zero. Both reach one listener before the next listener hears either.
                    if (livingCount == 0) {
                        callback.onAllActivitiesFinished();
                    }
                }
            }
        });
    }

    private static synchronized List<ActivityLifecycleCallback> snapshot() {
        // A copy, so delivery iterates without holding the lock while listeners run.
        return new ArrayList<>(callbacks);
    }

    public static synchronized void register(ActivityLifecycleCallback callback) {
        // Null listeners and listeners already in the list are ignored, so a listener hears each
        // event once however often it is registered.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static synchronized void unregister(ActivityLifecycleCallback callback) {
        // Removing a null listener or one that was never registered leaves the list unchanged.
        callbacks.remove(callback);
    }
}
