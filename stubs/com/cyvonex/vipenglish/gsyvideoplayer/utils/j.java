// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.utils;

import android.content.Context;

/** Network check: true while some network is connected. */
public class j {
    public static boolean g(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
