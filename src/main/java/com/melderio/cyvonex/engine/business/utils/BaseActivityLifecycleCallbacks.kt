/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so subclasses
 * can be registered as lifecycle callbacks and override only the events they care about, ignoring
 * all others.
 */
package com.melderio.cyvonex.engine.business.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
