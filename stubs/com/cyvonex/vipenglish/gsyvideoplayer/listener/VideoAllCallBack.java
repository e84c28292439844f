// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.listener;

/** Player events for the app; objects[0] is the title and objects[1] the player. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
