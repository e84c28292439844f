// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.util.Map;

/** A playback core. Its events arrive on the main thread. */
public interface IPlayerManager {

    interface Callback {
        void onPrepared();

        void onCompletion();

        void onBufferingUpdate(int percent);

        void onSeekComplete();

        void onError(int what, int extra);

        void onInfo(int what, int extra);
    }

    /** Starts loading; a source that cannot be opened is reported through onError, later. */
    void prepare(Context context, String url, Map<String, String> headers, Callback callback);

    void start();

    void pause();

    void seekTo(long position, boolean accurate);

    long getCurrentPosition();

    long getDuration();

    void setDisplay(Surface surface);

    void setMute(boolean mute);

    void release();
}
