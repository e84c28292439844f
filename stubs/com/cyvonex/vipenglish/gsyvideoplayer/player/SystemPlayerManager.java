// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Map;

/** The platform MediaPlayer as a core. "file:///android_asset/" urls are read from the assets. */
public class SystemPlayerManager implements IPlayerManager {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    @Override
    public void prepare(Context context, String url, Map<String, String> headers, Callback callback) {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            callback.onPrepared();
        });
        player.setOnCompletionListener(mp -> callback.onCompletion());
        player.setOnBufferingUpdateListener((mp, percent) -> callback.onBufferingUpdate(percent));
        player.setOnSeekCompleteListener(mp -> callback.onSeekComplete());
        player.setOnErrorListener((mp, what, extra) -> {
            callback.onError(what, extra);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            callback.onInfo(what, extra);
            return false;
        });
        try {
            if (url.startsWith(ASSET_PREFIX)) {
                try (AssetFileDescriptor fd = context.getAssets().openFd(url.substring(ASSET_PREFIX.length()))) {
                    player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else {
                player.setDataSource(context, Uri.parse(url), headers);
            }
            player.prepareAsync();
        } catch (Exception e) {
            // Reported like any playback error, after the caller has finished starting.
            handler.post(() -> {
                if (mediaPlayer == player) {
                    callback.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long position, boolean accurate) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position, accurate ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setMute(boolean mute) {
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
