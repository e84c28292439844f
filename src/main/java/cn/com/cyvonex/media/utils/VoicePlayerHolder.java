/*
 * Plays short sounds through one shared EmptyPlayer, created in the static initializer with the
 * app context; that initializer also applies PlayerConfigProvider options to GSYVideoManager.
 * playUrl releases the current sound, starts the new URL with Exo2, and can attach a
 * VoiceStateForwarder. The forwarder passes status changes to the listener and detaches itself
 * once an end status arrives. Because every call reuses the same player, one sound plays at a
 * time.
 */
package cn.com.cyvonex.media.utils;

import cn.com.cyvonex.media.callback.OnStateListener;
import cn.com.cyvonex.media.player.BaseVKPlayer;
import cn.com.cyvonex.media.player.EmptyPlayer;

import app.util2.AppContext;

import com.cyvonex.vipenglish.gsyvideoplayer.GSYVideoManager;

import playerconfig.PlayerConfigProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 播放音频 Player
 */
public final class VoicePlayerHolder {
    @NotNull
    public static final VoicePlayerHolder INSTANCE = new VoicePlayerHolder();
    @NotNull
    public static final EmptyPlayer emptyPlayer;

    private VoicePlayerHolder() {}

    @NotNull
    public static final EmptyPlayer getEmptyPlayer() {
        return emptyPlayer;
    }

    static {
        emptyPlayer = new EmptyPlayer(AppContext.get());
        GSYVideoManager.instance().setOptionModelList(PlayerConfigProvider.get());
    }

    public static final void releasePlayer() {
        emptyPlayer.release();
    }

    /**
     * Statuses 6, 0 and 7 count as ended, the codes MediaStatReporter labels as playback finished,
     * initial state and error.
     */
    public static final boolean isEndStatus(int status) {
        return status == 6 || status == 0 || status == 7;
    }

    public static final void playUrl(@Nullable String url, @Nullable VoiceListener listener) {
        // A null URL does nothing, and the current sound keeps playing.
        if (url == null) {
            return;
        }
        releasePlayer();
        BaseVKPlayer player = emptyPlayer;
        player.startPlayWithExo2(url);
        if (listener != null) {
            player.setStatusListener(new VoiceStateForwarder(listener));
        }
    }

    public final void playResource(int resourceId, @Nullable VoiceListener listener) {
        playUrl("android.resource://" + AppContext.get().getPackageName() + "/" + resourceId, listener);
    }

    public static final class VoiceStateForwarder implements OnStateListener {
        public final VoiceListener listener;
        /**
         * Starts at -1, so the first status from the player is always forwarded.
         */
        public int state;

        public VoiceStateForwarder(@NotNull VoiceListener listener) {
            this.listener = listener;
            this.state = -1;
        }

        public final int getState() {
            return state;
        }

        @Override
        public void setState(int status) {
            updateState(status);
            if (VoicePlayerHolder.INSTANCE.isEndStatus(status)) {
                // On an end status, this forwarder removes itself from the shared player, so no
                // further statuses reach this listener.
                VoicePlayerHolder.getEmptyPlayer().setStatusListener(null);
            }
        }

        public final void updateState(int status) {
            // A repeated status is dropped, so the listener hears each change once.
            if (state != status) {
                listener.onStatus(status);
                state = status;
            }
        }

        public final void setCurrentState(int status) {
            // Changes the stored state without notifying, so a following status equal to it is
            // suppressed.
            state = status;
        }
    }
}
