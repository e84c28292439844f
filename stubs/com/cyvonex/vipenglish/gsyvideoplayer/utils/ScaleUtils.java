// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.utils;

/**
 * How videos fill their view: -4 stretched, 4 cropped to fill, 0 fitted. The stand-in's render view
 * always fills its container, so the choice is kept but not applied.
 */
public class ScaleUtils {
    private static int scaleType;

    public static void setScaleType(int type) {
        scaleType = type;
    }
}
