// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.model;

/** One named player option. */
public class VideoOptionModel {
    public static final int CATEGORY_FORMAT = 1;
    public static final int CATEGORY_CODEC = 2;
    public static final int CATEGORY_SWS = 3;
    public static final int CATEGORY_PLAYER = 4;

    public final int category;
    public final String name;
    public final long value;

    public VideoOptionModel(int category, String name, long value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
