// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.utils;

import android.util.Log;

public class VideoLogger {
    public static void d(String msg) {
        Log.d("GSYVideoPlayer", String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("GSYVideoPlayer", String.valueOf(msg));
    }
}
