/*
 * Lets several video players exist at once. Each instance reaches its own player through
 * SubscriptionListKt, keyed by getKey(), which is built from the play position and play tag.
 * Full-screen exit and release go through that same key, and the full-screen and small-window ids
 * come from SubscriptionListKt. Audio focus changes are ignored, and the accurate-seek flag is
 * passed along on every player lookup.
 */
package cn.com.cyvonex.media.player;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cyvonex.vipenglish.gsyvideoplayer.utils.VideoLogger;
import com.cyvonex.vipenglish.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.cyvonex.vipenglish.gsyvideoplayer.video.base.GSYVideoViewBridge;

import videomanager.SubscriptionListKt;

/**
 * 可同时存在的播放器
 */
public class MultiVideoPlayer extends WifiChangePlayer {

    private static final String TAG = "MultiVideo";
    /**
     * Passed with the key on each getGSYVideoManager lookup. Defaults to accurate seek.
     */
    private boolean mEnableAccurateSeek = true;

    public MultiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        //音频焦点变化时不做处理
        onAudioFocusChangeListener = focusChange -> {
        };
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Initializes the keyed player with the application context rather than the view's
        // context. It then looks the player up again with the same key and flag to return it.
        SubscriptionListKt.getPlayer(getKey(), mEnableAccurateSeek).initContext(getContext().getApplicationContext());
        return SubscriptionListKt.getPlayer(getKey(), mEnableAccurateSeek);
    }

    @Override
    public int getFullId() {
        return SubscriptionListKt.FULLSCREEN_ID;
    }

    @Override
    public int getSmallId() {
        return SubscriptionListKt.SMALL_ID;
    }

    @Override
    public boolean backFromFull(Context context) {
        return SubscriptionListKt.exitFullScreen(context, getKey());
    }

    @Override
    public void releaseVideos() {
        SubscriptionListKt.release(getKey());
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        MultiVideoPlayer gsyVideoPlayer = (MultiVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // On the small-window copy the start button is hidden and its reference is dropped.
        gsyVideoPlayer.mStartButton.setVisibility(GONE);
        gsyVideoPlayer.mStartButton = null;
        return gsyVideoPlayer;
    }

    /**
     * @param context
     * @param actionBar 是否有actionBar
     * @param statusBar 是否有状态bar
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    public String getKey() {
        // A position of -22 or an empty tag only logs an error. The key is still built and
        // returned.
        if (mPlayPosition == -22)
            VideoLogger.e(getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        if (TextUtils.isEmpty(mPlayTag))
            VideoLogger.e(getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        // For example, position 3 and tag "list" give "MultiVideo3list". Players with equal
        // position and tag share one key.
        return TAG + mPlayPosition + mPlayTag;
    }

    //是否打开精准 seek 模式
    public void enableAccurateSeek(boolean open) {
        mEnableAccurateSeek = open;
    }

    public boolean isEnableAccurate() {
        return mEnableAccurateSeek;
    }
}
