// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.video.base;

import android.content.Context;
import android.view.Surface;

import com.cyvonex.vipenglish.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.Map;

/** A video manager: one playback at a time, reported to the view it plays for. */
public interface GSYVideoViewBridge {
    /** Gives the manager the context it opens sources with. */
    void initContext(Context context);

    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    /** The view that handed playback over (e.g. to a full-screen copy), or null. */
    GSYMediaPlayerListener lastListener();

    void setLastListener(GSYMediaPlayerListener listener);

    void prepare(String url, Map<String, String> headers);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    void setDisplay(Surface surface);

    /** Stops and frees the playback; nobody is told. */
    void releaseMediaPlayer();

    /** Stops the playback and tells its view, which then no longer listens. */
    void releaseAllVideos();
}
