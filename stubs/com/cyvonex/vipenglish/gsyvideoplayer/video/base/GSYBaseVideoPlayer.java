// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvonex.vipenglish.gsyvideoplayer.GSYVideoManager;
import com.cyvonex.vipenglish.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.cyvonex.vipenglish.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.cyvonex.vipenglish.gsyvideoplayer.listener.VideoAllCallBack;
import com.cyvonex.vipenglish.gsyvideoplayer.render.GSYRenderView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A player view. States: 0 normal, 1 preparing, 2 playing, 3 buffering, 5 paused, 6 finished,
 * 7 error. The layout from getLayoutId() is inflated into it; the views with the ids "start",
 * "surface_container" and "fullscreen" are used when present.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements GSYMediaPlayerListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int FULL_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle = "";
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mHadPrepared;
    protected boolean mHadPlay;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIfCurrentIsFullscreen;
    /**
     * This stub stores lock-land and auto-full-with-size but never reads them. The real player
     * uses lock-land to keep full screen in landscape, and auto-full-with-size to pick a portrait
     * or landscape full screen from the video's size.
     */
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected long mSeekOnStart = -1;
    protected long mSaveChangeViewTIme;
    protected long mCurrentPosition;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected AudioManager mAudioManager;
    /**
     * In this stub, a focus change pauses playback only on a permanent loss while playing, and
     * ignores a transient loss. The real player also pauses on a transient loss.
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    };
    protected VideoAllCallBack mVideoAllCallBack;
    /**
     * This stub never calls this listener, so it gets no progress; the real player reports percent
     * played, percent buffered, position and duration to it as playback advances.
     */
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected GSYRenderView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected View mStartButton;
    protected View mFullscreenButton;
    private Surface mSurface;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewById(idNamed("start"));
        mTextureViewContainer = findViewById(idNamed("surface_container"));
        mFullscreenButton = findViewById(idNamed("fullscreen"));
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    /** The shared manager; players that play side by side bring their own. */
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.initContext(getContext());
        return manager;
    }

    public int getFullId() {
        return FULL_ID;
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    /** Leaves full screen if this player's full-screen copy is showing. */
    protected boolean backFromFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        View full = activity.findViewById(android.R.id.content).findViewById(getFullId());
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    /** The stand-in does not cache while playing, so cacheWithPlay and cachePath have no effect. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
            String title) {
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        mMapHeadData = mapHeadData != null ? new HashMap<>(mapHeadData) : new HashMap<>();
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getDuration() {
        return getGSYVideoManager().getDuration();
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public Context getActivityContext() {
        Activity activity = findActivity(getContext());
        return activity != null ? activity : getContext();
    }

    public void startPlayLogic() {
        startPrepare();
    }

    /** Takes the manager over from whichever view had it and starts loading mUrl. */
    protected void startPrepare() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        mHadPrepared = false;
        mHadPlay = true;
        addTextureView();
        manager.prepare(mUrl, mMapHeadData);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected void addTextureView() {
        mTextureView = new GSYRenderView(getContext(), this);
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
            mTextureViewContainer.addView(mTextureView.getDisplayView(),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_ERROR) {
            changeUiToError();
        }
    }

    /** The stand-in has no error view of its own. */
    protected void changeUiToError() {
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    /** The stand-in keeps no network watcher of its own, so there is nothing to release. */
    protected void releaseNetWorkState() {
    }

    /** Stops this player's playback if it has the manager. */
    public void release() {
        if (isCurrentMediaListener()) {
            releaseVideos();
        }
    }

    /** Stops the manager's playback; the player it played for is told it completed. */
    public void releaseVideos() {
        getGSYVideoManager().releaseAllVideos();
    }

    protected void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            return;
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mHadPrepared = false;
        if (mTextureViewContainer != null) {
            mTextureViewContainer.removeAllViews();
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    /**
     * The body is empty in this stub, so the buffering percent a core reports never reaches the
     * view; the real player shows it as the seek bar's secondary progress.
     */
    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        mHadPrepared = false;
        getGSYVideoManager().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == 701 && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == 702 && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    protected void onSurfaceUpdated(Surface surface) {
    }

    /** Shows a full-screen copy of this player in the activity; it takes the playback over. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub ignores actionBar and statusBar, so both bars stay as they were; the real
        // player hides the support action bar and the status bar as these flags ask.
        GSYBaseVideoPlayer full = showCopy(context, true, getFullId(),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (full != null && mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Shows a small copy of this player, size.x by size.y, at the bottom right of the activity. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return showCopy(getContext(), false, getSmallId(),
                new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    /** On a full-screen copy: removes it and gives the playback back to the player it came from. */
    @Override
    public void onBackFullscreen() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYMediaPlayerListener origin = manager.lastListener();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        manager.setLastListener(null);
        if (origin != null) {
            manager.setListener(origin);
            if (origin instanceof GSYBaseVideoPlayer) {
                GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) origin;
                player.mHadPrepared = mHadPrepared;
                player.addTextureView();
                player.setStateAndUi(mCurrentState);
            }
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    private GSYBaseVideoPlayer showCopy(Context context, boolean fullscreen, int id, LayoutParams params) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        copy.setId(id);
        copy.mOriginUrl = mOriginUrl;
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mMapHeadData = mMapHeadData;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mHadPrepared = mHadPrepared;
        copy.mCurrentState = mCurrentState;
        content.addView(copy, params);
        GSYVideoViewBridge manager = copy.getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(copy);
        copy.addTextureView();
        return copy;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        getGSYVideoManager().setDisplay(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().setDisplay(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (mSurface != null) {
            onSurfaceUpdated(mSurface);
        }
    }
}
