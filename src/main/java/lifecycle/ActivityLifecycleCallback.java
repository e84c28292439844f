package lifecycle;

import android.app.Activity;

/**
 * Listener for ActivityLifecycleRegistry. Every method is empty, so a listener overrides only the
 * events it needs.
 */
public abstract class ActivityLifecycleCallback {
    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    /** The number of living activities changed; count is the new number. */
    public void onActivityCountChanged(Activity activity, int count) {
    }

    /** No activity is started any more: the app went to the background. */
    public void onBackground(Activity activity) {
    }

    /** The last living activity was destroyed. */
    public void onAllActivitiesFinished() {
    }
}
