/*
 * Activity with no logic of its own. onCreate only calls super, and onNewIntent reports the
 * incoming intent to the Sensors Data PushAutoTrackHelper before the default handling runs.
 */
package com.melderio.tigerschool.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

@StabilityInferred(parameters = 0)
class WXEntryActivity : Activity() {
    companion object {
        const val TAG = "WXEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
    }
}
