// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvonex.vipenglish.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The standard player. The stand-in has no touch gestures; these flags say which are allowed. */
public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called for a drag on the full-screen player; subclasses narrow what it may change. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }
}
