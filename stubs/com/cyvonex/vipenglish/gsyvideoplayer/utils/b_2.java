// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.utils;

import android.content.Context;

/** Wi-Fi check. */
public class b_2 {
    public static boolean n(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }
}
