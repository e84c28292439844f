// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer;

import android.content.Context;
import android.view.Surface;

import com.cyvonex.vipenglish.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.cyvonex.vipenglish.gsyvideoplayer.model.VideoOptionModel;
import com.cyvonex.vipenglish.gsyvideoplayer.player.IPlayerManager;
import com.cyvonex.vipenglish.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import playback.PlayerFactory;

/** A video manager. Each play gets a new core from PlayerFactory. */
public class VKVideoManager implements GSYVideoViewBridge, IPlayerManager.Callback {
    private Context context;
    private IPlayerManager player;
    /**
     * This stub holds the listener and lastListener strongly, so a player view stays reachable
     * until it is replaced or releaseAllVideos clears it; the real library's base manager keeps
     * both listeners only as weak references.
     */
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private boolean mute;
    private boolean accurateSeek;
    /** For cores that take options; the platform core takes none. */
    protected List<VideoOptionModel> optionModelList = new ArrayList<>();

    @Override
    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setMute(mute);
        }
    }

    public void setAccurateSeek(boolean accurateSeek) {
        this.accurateSeek = accurateSeek;
    }

    @Override
    public void prepare(String url, Map<String, String> headers) {
        releaseMediaPlayer();
        player = PlayerFactory.getPlayManager();
        player.prepare(context, url, headers, this);
        player.setMute(mute);
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position, accurateSeek);
        }
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void setDisplay(Surface surface) {
        if (player != null) {
            player.setDisplay(surface);
        }
    }

    @Override
    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void releaseAllVideos() {
        GSYMediaPlayerListener current = listener;
        releaseMediaPlayer();
        listener = null;
        lastListener = null;
        if (current != null) {
            current.onCompletion();
        }
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete() {
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    @Override
    public void onError(int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (listener != null) {
            listener.onInfo(what, extra);
        }
    }
}
