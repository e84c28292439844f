/*
 * Forwards the created, resumed, paused and destroyed events of each activity to
 * BaseActivityLifecycle, and ignores started, stopped and save-state events. AiStudyApp registers
 * one instance in nativeInit, before the privacy check, so every activity is reported.
 */
package com.cyvonex.aistudy.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cyvonex.app.framework.lifecycle.BaseActivityLifecycle

class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * The saved-state bundle is dropped, and only the activity is forwarded.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        BaseActivityLifecycle.onActivityCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        BaseActivityLifecycle.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        BaseActivityLifecycle.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        BaseActivityLifecycle.onActivityDestroyed(activity)
    }
}
