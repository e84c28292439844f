/*
 * Extends the standard GSY player with several additions: fan-out video callbacks, prepared,
 * buffering, seek and state listeners, mute control through VKVideoManager, and start-play helpers
 * that choose a player class and scale type around startPlayLogic. Callbacks added through
 * addVideoAllCallBack are kept in mCallbackList and reached through one dynamic proxy, which the
 * base class holds as its single VideoAllCallBack. Events raised by the base class in onPrepared,
 * onInfo, onError, onSeekComplete and setStateAndUi are forwarded to the matching listener fields.
 * setUpWithFull wires the fullscreen button to OrientationUtils and adds a callback that records
 * this player in FullscreenHolder while it is fullscreen.
 */
package cn.com.cyvonex.media.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.com.cyvonex.media.R;
import cn.com.cyvonex.media.callback.BufferingUpdateListener;
import cn.com.cyvonex.media.callback.OnStateListener;
import cn.com.cyvonex.media.callback.PreparedListener;
import cn.com.cyvonex.media.callback.RenderViewListener;
import cn.com.cyvonex.media.constant.ScaleType;
import cn.com.cyvonex.media.utils.FullscreenHolder;
import cn.com.cyvonex.media.utils.MediaStatReporter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.vipenglish.gsyvideoplayer.VKVideoManager;
import com.cyvonex.vipenglish.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.cyvonex.vipenglish.gsyvideoplayer.listener.VideoAllCallBack;
import com.cyvonex.vipenglish.gsyvideoplayer.utils.NetworkUtils;
import com.cyvonex.vipenglish.gsyvideoplayer.utils.ScaleUtils;
import com.cyvonex.vipenglish.gsyvideoplayer.utils.VideoLogger;
import com.cyvonex.vipenglish.gsyvideoplayer.utils.OrientationUtils;
import com.cyvonex.vipenglish.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.cyvonex.vipenglish.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.EmptyCallBack;

import app.util2.Logger;

import playback.PlayerFactory;
import exo.ExoPlayerManager;

/**
 * 播放器
 */
public class BaseVKPlayer extends StandardGSYVideoPlayer {

    public static final int DEFAULT_PLAYER_STATUS = -1;
    private static final String TAG = "BaseVKPlayer";
    private final Handler mHandler = new Handler();

    /**
     * Bound to the main looper; used to defer changes to mPreparedListeners.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Iterated in onPrepared in registration order.
     */
    private final List<PreparedListener> mPreparedListeners = new ArrayList<>();

    private OnStateListener mOnStateListener;
    private boolean mIsResumeOnPause;
    /**
     * When true, onAutoCompletion leaves the render view in its container, so the last frame stays
     * on screen.
     */
    private boolean mIsKeepLastFrame;
    /**
     * Only gates the error report in changeUiToError.
     */
    private boolean mShowErrorDialog = false;
    /**
     * The proxy is null until the first non-null addVideoAllCallBack call, and it is reset to null
     * by clearVideoCallBack or when removeVideoCallBack empties the list.
     */
    private VideoAllCallBack callBack;
    private BufferingUpdateListener mBufferListener;
    private List<VideoAllCallBack> mCallbackList;
    private OrientationUtils orientationUtils;
    private SeekOverListener mSeekOverListener;
    private VideoAllCallBack mFullscreenCallBack;

    /**
     * Set true on info 701 and false on info 702 or on any error.
     */
    public boolean inBuffer;
    private RenderViewListener mRenderViewListener;
    /**
     * Captured from getDuration when the state becomes 2, then reused as the total in the final
     * progress report of onAutoCompletion.
     */
    public long mDuration;
    /**
     * Milliseconds of the last surface update; -1 until the first one.
     */
    private long mSurfaceUpdateTime = -1;

    public BaseVKPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @NonNull
    private String checkUrl(String url) {
        // Keeps null out of every setUp call made through the helpers below.
        return url == null ? "" : url;
    }

    public BaseVKPlayer(Context context) {
        super(context);
    }

    public BaseVKPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreparedListener(PreparedListener listener) {
        // Posting at the front of the main queue runs the change after the current message. As a
        // result, adding from inside an onPrepared callback does not alter the list while
        // onPrepared is iterating it, which would throw ConcurrentModificationException.
        handler.postAtFrontOfQueue(() -> mPreparedListeners.add(listener));
    }

    public void addPreparedListenerNow(PreparedListener listener) {
        // Changes the list at once on the caller's thread, so it must not be called while
        // onPrepared is looping over the listeners.
        mPreparedListeners.add(listener);
    }

    @Override
    public void addTextureView() {
        super.addTextureView();
        // The size is reported only if the listener was set before the texture view is added and a
        // display view exists.
        if (mRenderViewListener != null && mTextureView.getDisplayView() != null) {
            View view = mTextureView.getDisplayView();
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Reports the size after the first layout pass, then the listener removes
                    // itself, so each added texture view reports once.
                    mRenderViewListener.onGetSize(view.getWidth(), view.getHeight());
                    // 移除全局布局监听（防止重复调用）
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * 添加callback，通过动态代理把回调分发给所有已添加的callback
     */
    public void addVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        if (videoAllCallBack == null) {
            return;
        }

        // No duplicate check: a callback added twice is invoked twice per event.
        mCallbackList.add(videoAllCallBack);

        if (callBack == null) {
            // Built only once, because the handler reads mCallbackList at call time; callbacks
            // added later are reached without rebuilding the proxy.
            callBack = (VideoAllCallBack) Proxy.newProxyInstance(
                    VideoAllCallBack.class.getClassLoader(),
                    new Class[]{VideoAllCallBack.class},
                    new InvocationHandler() {
                        final EmptyCallBack defaultCallBack = new EmptyCallBack();

                        @Override
                        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                            // Calls each callback in list order. If one throws, the exception
                            // propagates wrapped in InvocationTargetException and skips the
                            // remaining callbacks and the default.
                            for (VideoAllCallBack cb : mCallbackList) {
                                method.invoke(cb, objects);
                            }
                            // 最后调用默认空实现并返回其结果
                            return method.invoke(defaultCallBack, objects);
                        }
                    });

            // Calls super directly, so the proxy becomes the base class's only callback.
            super.setVideoAllCallBack(callBack);
        }
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if (mShowErrorDialog) {
            // The message depends on connectivity: the data-error text when connected, the
            // network-error text otherwise; it is reported with the URL under "error".
            String currentErrorMsg = NetworkUtils.isConnected(mContext) ? "数据异常，请稍后重试" : "网络异常，检查一下网络连接吧";
            MediaStatReporter.reportPlayEvent(currentErrorMsg, getUrl(), "error");
        }
    }

    public void clearVideoCallBack() {
        // Dropping the proxy makes the next non-null addVideoAllCallBack build a fresh one and
        // install it in the base class.
        mCallbackList.clear();
        this.callBack = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_base_video_layout_standard;
    }

    public View getRenderView() {
        return mTextureView.getDisplayView();
    }

    public OnStateListener getStatusListener() {
        return mOnStateListener;
    }

    public String getUrl() {
        return mOriginUrl;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The callback list exists only after init has run.
        mCallbackList = new ArrayList<>();
    }

    public boolean isMute() {
        GSYVideoViewBridge bridge = getGSYVideoManager();
        if (bridge instanceof VKVideoManager) {
            return ((VKVideoManager) bridge).isMute();
        }
        return false;
    }

    /**
     * 视频是否准备完毕，可播放
     */
    public boolean isPrepared() {
        return mHadPrepared;
    }

    @Override
    public void onAutoCompletion() {
        // The state change comes first, so mOnStateListener is notified and mIsResumeOnPause is
        // reset before the cleanup below.
        setStateAndUi(6);

        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;

        if (!mIsKeepLastFrame && mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }

        // The manager's last listener is cleared only when this player is not fullscreen.
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setLastListener(null);
        }

        //步骤 2：放弃音频焦点
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);

        //步骤 3：退出亮屏
        if (mContext instanceof Activity) {
            try {
                ((Activity) mContext).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //步骤 4：释放网络资源
        releaseNetWorkState();

        // Completion is reported only when a base callback is set and isCurrentMediaListener is
        // true.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            VideoLogger.d("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }

        // 播放结束后，需要重置标志
        mHadPlay = false;

        // With mDuration 30000 the listener receives 0, 0, 30000, 30000.
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(0, 0, mDuration, mDuration);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        super.onBufferingUpdate(percent);
        Logger.debug("EmptyPlayer", "onBufferingUpdate percent:" + percent + " mBufferListener: " + mBufferListener);
        if (mBufferListener != null) {
            mBufferListener.onUpdate(percent);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        String msg = "onError:" + what + "  " + extra +
                " tag:" + getTag() + "  playTag:" + getPlayTag();
        Logger.debug("EmptyPlayer", msg);
        MediaStatReporter.reportPlayEvent(msg, getUrl(), "error");
        inBuffer = false;
        // Only code -192 reaches the buffer listener's onError; every error is logged and reported
        // regardless.
        if (what == -192 && mBufferListener != null) {
            mBufferListener.onError();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        Logger.debug("EmptyPlayer", "onInfo what:" + what + " extra:" + extra);
        if (what == 701) {
            // 开始缓冲 buffering start
            inBuffer = true;
            // inBuffer is updated even when no buffer listener is set.
            if (mBufferListener != null)
                mBufferListener.onBufferStart();
        } else if (what == 702) {
            // 结束缓冲 buffering end
            inBuffer = false;
            if (mBufferListener != null)
                mBufferListener.onBufferEnd();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Runs after the base class has handled preparation.
        for (PreparedListener listener : mPreparedListeners) {
            listener.onPrepared();
        }
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        if (mSeekOverListener != null) {
            mSeekOverListener.seekOver();
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        mSurfaceUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void releaseVideos() {
        super.releaseVideos();
        // orientationUtils is created only by setUpWithFull; it is cleared here so that the next
        // setUpWithFull creates a fresh one.
        if (orientationUtils != null) {
            //关闭自动旋转
            orientationUtils.setEnable(false);
            orientationUtils.release();
            orientationUtils = null;
        }
    }

    public void removePreparedListener(PreparedListener listener) {
        handler.postAtFrontOfQueue(() -> mPreparedListeners.remove(listener));
    }

    public void removePreparedListenerNow(PreparedListener listener) {
        mPreparedListeners.remove(listener);
    }

    /**
     * Removing the last callback drops the proxy; the following addVideoAllCallBack(null) returns
     * at its null check, so nothing new is installed until a non-null callback is added.
     */
    public void removeVideoCallBack(VideoAllCallBack videoAllCallBack) {
        mCallbackList.remove(videoAllCallBack);
        if (mCallbackList.isEmpty()) {
            this.callBack = null;
            addVideoAllCallBack(null);
        }
    }

    public void setBufferingUpdateListener(BufferingUpdateListener listener) {
        mBufferListener = listener;
    }

    public interface OnChangeScreenStatusListener {
        void onEnterFullScreen();

        void onQuitFullScreen();
    }

    @Deprecated
    public void setKeepLastFrame(boolean isKeepLastFrame) {
        this.mIsKeepLastFrame = isKeepLastFrame;
    }

    public void setMute(boolean mute) {
        // Outside VKVideoManager both setMute and isMute do nothing, and isMute returns false.
        GSYVideoViewBridge bridge = getGSYVideoManager();
        if (bridge instanceof VKVideoManager) {
            ((VKVideoManager) bridge).setMute(mute);
        }
    }

    public void setRenderViewListener(RenderViewListener renderViewListener) {
        this.mRenderViewListener = renderViewListener;
    }

    public void setSeekOverListener(SeekOverListener listener) {
        mSeekOverListener = listener;
    }

    public void setShowErrorDialog(boolean show) {
        mShowErrorDialog = show;
    }

    /**
     * 设置是否在准备完成后开始播放
     */
    @Override
    public void setStartAfterPrepared(boolean start) {
        super.setStartAfterPrepared(start);
    }

    @Override
    public void setStateAndUi(int state) {
        // Order: the base class state first, then the state listener, then the pause and resume
        // check; mIsResumeOnPause is cleared on every call.
        super.setStateAndUi(state);
        if (mOnStateListener != null) {
            mOnStateListener.setState(state);
        }

        // 暂停状态下若设置了 mIsResumeOnPause 则恢复播放
        if (getCurrentState() == 5 && mIsResumeOnPause) {
            Logger.info("EmptyPlayer", " mIsResumeOnPause 生效===================tag:" + getTag());
            onVideoResume();
        } else if (getCurrentState() == 2) {
            // 给予初始化默认值
            mDuration = getDuration();
        }
        // 复位状态
        mIsResumeOnPause = false;
    }

    public void setStatusListener(OnStateListener listener) {
        mOnStateListener = listener;
    }

    public void setType(ScaleType type) {
        // The scale is set through a static ScaleUtils call, not stored on this player; startPlay
        // applies it after startPlayLogic.
        switch (type) {
            case TYPE_MATCH://全屏拉伸铺满，最大化播放图像不保持长宽比例，充满则不会出现黑边
                ScaleUtils.setScaleType(-4);
                break;
            case TYPE_FULL://充满全屏，保持长宽比例，多余部分裁掉
                ScaleUtils.setScaleType(4);
                break;
            case TYPE_DEFAULT://全屏等比例拉伸，不裁剪，保持长宽比例，出现黑边
                ScaleUtils.setScaleType(0);
                break;
        }
    }

    /**
     * 带Referer请求头设置播放地址
     *
     * @param url
     * @param cacheWithPlay
     * @param title
     * @return
     */
    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        MediaStatReporter.reportPlayEvent("setUp", url, null);
        // Every setUp through this overload sends the same fixed Referer header and passes null
        // for the third argument of the five-argument setUp.
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://www.videoapp.example");
        return setUp(checkUrl(url), cacheWithPlay, null, header, title);
    }

    public void setUpWithFull(String url) {
        setUpWithFull(url, "");
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    public void startPlay(String videoUrl, ScaleType type) {
        // Clears the player class before setup; startPlayWithLastType never touches it, so a class
        // chosen by startPlayWithExo2 stays set until this overload runs.
        PlayerFactory.setPlayerClass(null);
        setUp(checkUrl(videoUrl), true, "");
        startPlayLogic();
        setType(type);
    }

    /**
     * @param videoUrl 音视频播放地址
     * @Description 以默认比例开始播放视频音频
     */
    public void startPlay(String videoUrl) {
        // Only this overload forces start-after-prepared; the two-argument overload keeps whatever
        // was set before.
        setStartAfterPrepared(true);
        startPlay(checkUrl(videoUrl), ScaleType.TYPE_DEFAULT);
    }

    /**
     * 使用ExoPlayer播放器播放
     *
     * @param url
     */
    public void startPlayWithExo2(String url) {
        // Sets the Exo manager class on PlayerFactory before setup, then uses the same start path
        // as startPlayWithLastType.
        PlayerFactory.setPlayerClass(ExoPlayerManager.class);
        startPlayWithLastType(url);
    }

    /**
     * @param videoUrl 音视频播放地址
     * @Description 开始播放视频音频
     */
    public void startPlayWithFull(String videoUrl) {
        setUpWithFull(videoUrl);
        startPlayLogic();
    }

    /**
     * @param videoUrl 音视频播放地址
     * @param title    标题
     * @Description 开始播放视频音频
     */
    public void startPlayWithFull(String videoUrl, String title) {
        setUpWithFull(videoUrl, title);
        startPlayLogic();
    }

    /**
     * @param videoUrl 音视频播放地址
     * @Description 开始播放视频音频
     */
    public void startPlayWithLastType(String videoUrl) {
        setStartAfterPrepared(true);
        setUp(checkUrl(videoUrl), true, "");
        startPlayLogic();
    }

    @Override
    public void startPrepare() {
        super.startPrepare();
    }

    public interface SeekOverListener {
        void seekOver();
    }

    public interface PlayingListener {

        void onError();

    }

    /**
     * 设置播放地址，并配置全屏按钮与全屏回调
     */
    public void setUpWithFull(String url, String title) {
        // Setup always uses cacheWithPlay true and the default scale.
        setUp(checkUrl(url), true, title);
        setType(ScaleType.TYPE_DEFAULT);
        View fullscreen = getFullscreenButton();
        // If the layout has no fullscreen button, neither the click handler nor the fullscreen
        // callback is set up.
        if (fullscreen == null) {
            return;
        }
        if (orientationUtils == null) {
            // getActivityContext is cast to Activity. The utility starts disabled, so rotation
            // happens only through resolveByClick.
            orientationUtils = new OrientationUtils((Activity) getActivityContext(), this);
            orientationUtils.setEnable(false);
        }
        fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (orientationUtils != null) {
                    orientationUtils.resolveByClick();
                }
                //直接横屏
                startWindowFullscreen(getActivityContext(), true, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The fullscreen callback is built once and added only when not already registered.
        if (mFullscreenCallBack == null) {
            // Built once per player and reused, so with the contains check below, repeated
            // setUpWithFull calls do not stack copies of this callback.
            mFullscreenCallBack = new EmptyCallBack() {
                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    // FullscreenHolder points at this player only while it is in fullscreen.
                    FullscreenHolder.fullscreenPlayer = BaseVKPlayer.this;
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    if (orientationUtils != null) {
                        // Restores portrait orientation through the utility before the holder is
                        // cleared.
                        orientationUtils.backToProtVideo();
                    }
                    FullscreenHolder.fullscreenPlayer = null;
                }
            };
        }
        if (!mCallbackList.contains(mFullscreenCallBack)) {
            addVideoAllCallBack(mFullscreenCallBack);
        }

        setLockLand(false);
        setAutoFullWithSize(true);
    }

}
