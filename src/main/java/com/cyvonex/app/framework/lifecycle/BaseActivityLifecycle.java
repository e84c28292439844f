/*
 * Tracks activities from lifecycle callbacks: the living ones and the resumed one, with all access
 * synchronized on the class.
 */
package com.cyvonex.app.framework.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity stack as ActivityCallbacks reports it: living activities in the order they were
 * created, and the one in front.
 */
public class BaseActivityLifecycle {
    /**
     * Holds each activity until its destroy callback removes it.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static Activity resumed;

    public static synchronized void onActivityCreated(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    /**
     * Clears only when the paused activity is still the one recorded, so a late pause never erases
     * a newer resume.
     */
    public static synchronized void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    public static synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized Activity getResumedActivity() {
        return resumed;
    }

    /**
     * Returns a copy, so callers can iterate without the lock.
     */
    public static synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }
}
