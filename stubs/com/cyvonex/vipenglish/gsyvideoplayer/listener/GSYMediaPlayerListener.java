// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.listener;

/** What a video manager tells the view it currently plays for. */
public interface GSYMediaPlayerListener {
    void onPrepared();

    /** Playback reached the end. */
    void onAutoCompletion();

    /** The view's playback was stopped or handed to another view. */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    /** 701 buffering started, 702 buffering ended, others as the platform player reports. */
    void onInfo(int what, int extra);

    /** Leave full screen, handing playback back to the view it came from. */
    void onBackFullscreen();
}
