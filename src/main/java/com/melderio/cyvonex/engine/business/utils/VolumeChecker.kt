/*
 * Shows a toast at most once per process when the music stream volume is zero. A nonzero reading
 * leaves the flag unset, so later calls keep checking until a warning has been shown.
 */
package com.melderio.cyvonex.engine.business.utils

import android.content.Context
import android.media.AudioManager
import app.util2.AppContext
import app.ui.ToastUtils

object VolumeChecker {

    private var volumeWarned = false

    fun warnIfVolumeLow() {
        if (volumeWarned) return
        val current = getMusicVolume(AppContext.getAppContext())
        if (current == 0) {
            ToastUtils.show(AppContext.getAppContext(), "当前音量过小哦")
            volumeWarned = true
        }
    }

    fun getMusicVolume(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }
}
