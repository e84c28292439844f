/*
 * Drives text-to-speech through a speech engine SDK as one shared instance, with a second path
 * that plays pre-recorded asset audio for texts that have a cache key. startPlayWithType cleans
 * the text, checks that the engine is ready, and then either plays the cached asset through
 * VoicePlayerHolder or writes voice and text options and sends a stop directive followed by a
 * start directive. Engine callbacks arrive in onSpeechMessage and become the numeric status;
 * updateStatus and notifyProgress send changes through dispatchStatusLater to the one current
 * TTSResultListener. Audio focus is requested before each synthesis, and losing it for good pauses
 * playback. release destroys the engine and clears the instance, so the next getInstance builds a
 * new helper.
 */
package app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import base.BaseTtsHelper;

import cn.com.cyvonex.media.utils.VoiceListener;
import cn.com.cyvonex.media.utils.VoicePlayerHolder;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.doubaosdk.tts.ITTSHelper;
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSResultListener;
import com.melderio.cyvonex.engine.business.utils.VolumeChecker;

import app.util2.AppContext;
import app.util2.Logger;

import device.DeviceIdProvider;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import cache.CacheKeyProvider;

import lifecycle.ActivityTracker;

/**
 * 统一的TTS帮助类 - 火山引擎版本
 * 封装火山TTS SDK
 */
public class NormalTtsHelper extends BaseTtsHelper implements ITTSHelper , SpeechEngine.SpeechListener{
    public static final String TAG = "TtsNormalHelper";

    // 应用上下文
    public final Application application;

    // 是否正在播放缓存的本地音频
    public boolean playingFromCache;

    public final boolean syncMode = true;
    public final boolean dumpEnabled = false;


    // TTS引擎实例
    public SpeechEngine engine = null;
    /**
     * Set only by onEngineInitSuccess and cleared by onEngineInitError; startPlayWithType refuses
     * to start while it is false.
     */
    public boolean engineReady = false;
    /**
     * Follows the engine's started and stopped callbacks; stopEngine sends the stop directive only
     * while this is true.
     */
    public boolean engineRunning = false;
    // 音频配置回调
    public AudioConfigListener audioConfigListener;

    // 单例实例
    @SuppressLint("StaticFieldLeak")
    public static volatile NormalTtsHelper instance;
    /**
     * Holds one listener at a time: each start replaces it, and dispatchStatus drops it after
     * status 0 or 7, so a caller hears events only until the engine is idle or has failed.
     */
    public TTSResultListener resultListener;
    // 状态：-1 初始，0 空闲，1 引擎启动，2 播放中，5 暂停，6 播放结束，7 失败
    public int status = -1;
    /**
     * Records the class of the foreground activity at the last start; stopPlay(Activity) compares
     * against it.
     */
    public Class<? extends Activity> activityClass;

    /**
     * Underscores become spaces and any run of two or more dots becomes one space, so "a_b...c"
     * gives "a b c", while a single dot, as in "end.", is kept.
     */
    public static String cleanText(String text) {
        return text != null ? text.replaceAll("_", " ").replaceAll("\\.{2,}", " ") : null;
    }

    /**
     * Leaves engineReady false, so every later start reports status 7 with "引擎未初始化" instead of
     * reaching the engine.
     */
    private void onEngineInitError(String msg) {
        updateStatus(7, "engine init error:" + msg);
        engineReady = false;
    }

    private void onEngineStarted() {
        engineRunning = true;
        updateStatus(1, "");
    }

    /**
     * Reached from the engine's stop callback: focus is handed back and status 0 goes out, and
     * dispatchStatus then drops the listener.
     */
    private void onEngineStopped() {
        engineRunning = false;
        audioManager.abandonAudioFocus(audioFocusListener);
        audioFocused = false;
        updateStatus(0, "");
    }

    /**
     * Covers both playback paths: the asset player is released only when cached audio is playing,
     * and the engine stop directive is sent only while the engine reports itself running.
     */
    private void stopEngine() {
        if (playingFromCache) {
            VoicePlayerHolder.INSTANCE.releasePlayer();
        }

        if (engineRunning) {
            engine.sendDirective(2001, "");
        }
    }

    /**
     * private constructor
     * 私有构造函数
     */
    private NormalTtsHelper() {

        // 确保为applicationContext
        application = AppContext.getApplication();

        // 给引擎全局设置上下文
        SpeechEngineGenerator.PrepareEnvironment(application.getApplicationContext(), AppContext.getApplication());

        // create engine instance
        initEngine();

        audioFocusListener = focusChange -> onAudioFocusChange(focusChange);
        // 音频管理

        audioManager = (AudioManager) application.getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);
    }

    // 获取单例方法
    public static NormalTtsHelper getInstance() {

        // Double-checked locking on the volatile field, so concurrent first calls build only one
        // helper and the lock is skipped once it exists.
        if (instance == null) {
            synchronized (NormalTtsHelper.class) {
                if (instance == null) {
                    instance = new NormalTtsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 暂停文本
     */
    @Override
    public void pauseText() {
        pausePlayer();
    }

    /**
     * 恢复文本
     */
    @Override
    public void resumeText() {
        resumePlayer();
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // releaseEngine also clears the singleton; the listener is dropped afterwards so nothing
        // dispatched later reaches the old caller.
        releaseEngine();
        resultListener = null;
    }


    public final void resumePlayer() {
        if (engine == null) return;
        // Resume applies only from paused (5); any other state makes this a no-op.
        if (status != 5) {
            return;
        }
        Logger.info(TAG, "继续播放");
        Logger.info(TAG, "Directive: " + "DIRECTIVE_RESUME_PLAYER");
        int ret;

        ret = engine.sendDirective(1501, "");

        // A directive result of 0 moves to playing (2); any other value becomes failure (7).
        if (ret == 0) {
            updateStatus(2, "");
        } else {
            updateStatus(7, "player resume error");
        }
        Logger.debug(TAG, "Resume playback status:" + ret);

    }

    public final void setVoiceOptions(String voiceType, boolean useVoiceClone) {
        this.voiceType = voiceType;
        this.useVoiceClone = useVoiceClone;

    }

    public final void onEngineInitSuccess() {
        Logger.info(TAG, "引擎初始化成功!");
        engineReady = true;
    }


    public final void onSpeechError() {
        updateStatus(7, "speechError");
    }


    public final void onPlayEnd() {
        updateStatus(6, ""); // 自然播放结束
    }


    public final void handleProgress(String msgData) {
        // Progress payloads must be JSON with both reqid and progress; a payload without them is
        // logged and ignored, and one that fails to parse is dropped with no log.
        try {
            JSONObject jsonObject = new JSONObject(msgData);
            if (!jsonObject.has("reqid") || !jsonObject.has("progress")) {
                Logger.warn(TAG, "Can't find necessary field in progress callback. ");
            } else {
                double progress = jsonObject.getDouble("progress");
                Logger.debug(TAG, "当前播放的文本对应的 reqid: " + jsonObject.getString("reqid") + ", " + "播放进度：" + progress);
                notifyProgress(progress);
            }
        } catch (JSONException e) {
        }
    }


    public final void onPlayStart() {
        updateStatus(2, "");
    }

    public final void onAudioData(byte[] bytes, boolean flag) {
    }

    public boolean audioFocused = false;
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * 开始文本转语音
     *
     * @param text 要转换的文本
     * @param ttsResultListener 转换结果监听器
     */
    public void startSynthesis(String text, TTSResultListener ttsResultListener) {
        Logger.debug(TAG, "Start engine, current status: " + engineRunning);

        int ret;

        Logger.info(TAG, "关闭引擎（同步）");
        // The synchronous stop runs first so the previous utterance ends before new options are
        // written; if it fails, the method reports 7 and never starts.
        ret = engine.sendDirective(2001, "");
        // The new listener goes through dispatchStatusLater before any status this call
        // dispatches, the same route those dispatches take.
        dispatchStatusLater(() -> {
            setResultListener(ttsResultListener);
        });
        requestAudioFocus();

        // Without focus the engine is not started; status is set to 7 directly, not through
        // updateStatus, so the failure is dispatched even when status was already 7.
        if (!audioFocused) {
            status = 7;
            dispatchStatusLater(() -> dispatchStatus(7, "音频焦点获取失败"));
            return;
        }
        if (ret == 0) {
            // Options are written before the start directive so this start uses the new text and
            // voice.
            setTextOptions(text);
            Logger.info(TAG, "启动引擎（异步 start）");
            ret = engine.sendDirective(1000, "");
            Logger.info(TAG, "启动引擎（异步 end）");

            // On a failed start, status becomes 7 and engineRunning is cleared through
            // dispatchStatusLater, because no engine-started callback will come.
            if (ret != 0) {
                updateStatus(7, "DIRECTIVE_START_ENGINE ERROR");
                dispatchStatusLater(() -> {
                    markEngineStopped();
                });
            }
        } else {
            updateStatus(7, "DIRECTIVE_SYNC_STOP_ENGINE ERROR");
        }

    }

    public final void playCachedAsset(TTSResultListener listener, String cacheKey) {
        // Set before stopPlay so that stopEngine also releases any asset player still playing from
        // an earlier call.
        playingFromCache = true;
        getInstance().stopPlay();
        dispatchStatusLater(() -> {
            setPendingListener(listener);
        });
        VoicePlayerHolder.INSTANCE.playUrl("file:///android_asset/" + cacheKey,
                new VoiceListener() {
                    @Override
                    public void onStatus(int status) {
                        // Player end codes are passed on as they are; a 6 is followed by 0 so that
                        // dispatchStatus drops the listener, and the cache flag is reset for the
                        // next start.
                        if (VoicePlayerHolder.INSTANCE.isEndStatus(status)) {
                            updateStatus(status, "cache");
                            if (status == 6) {
                                updateStatus(0, "cache");
                            }
                            NormalTtsHelper.this.playingFromCache = false;
                        } else if (PlaybackStates.isPaused(status)
                                || PlaybackStates.isPreparingOrPlaying(status)) {
                            // Paused, preparing and playing codes from the asset player are passed
                            // on; other codes are ignored.
                            updateStatus(status, "cache");
                        }
                    }
                });
    }

    public final void setResultListener(TTSResultListener ttsResultListener) {
        this.resultListener = ttsResultListener;
    }

    public final void markEngineStopped() {
        this.engineRunning = false;
    }

    public final void setPendingListener(TTSResultListener listener) {
        // Does the same as setResultListener; playCachedAsset routes it through
        // dispatchStatusLater.
        this.resultListener = listener;
    }

    @Override
    public void clearListener() {
        resultListener = null;
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * 暂停播放多媒体
     */
    public final void pausePlayer() {
        if (engine == null) return;
        // Pause applies only while playing (2); success moves to 5, a failed directive to 7.
        if (status != 2) {
            return;
        }
        Logger.info(TAG, "暂停播放");
        Logger.info(TAG, "Directive: " + "DIRECTIVE_PAUSE_PLAYER");
        int ret = engine.sendDirective(1500, "");
        if (ret == 0) {
            updateStatus(5, "");
        } else {
            updateStatus(7, "player pause error");
        }
        Logger.debug(TAG, "Pause playback status:" + ret);

    }

    public final void requestAudioFocus() {
        // A failed request clears audioFocused and a granted one sets it; any other result leaves
        // the flag as it was.
        int ret = audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            audioFocused = false;
        } else if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocused = true;
        }

    }

    public void notifyProgress(double progress) {
        dispatchStatusLater(
                () -> dispatchProgress(progress)
        );
    }

    public void updateStatus(int state, String detail) {
        Logger.debug(TAG, "msg:" + detail + " status:" + state);
        // A repeated state is not dispatched again: after a 7 from one error, a second error that
        // also gives 7 reaches no listener.
        if (this.status == state) return;
        this.status = state;
        dispatchStatusLater(() -> dispatchStatus(state, detail));
    }

    public final void releaseEngine() {
        // With no engine the method returns before clearing instance, so getInstance keeps handing
        // out this helper.
        if (engine == null) {
            return;
        }

        // The engine is destroyed whether or not the stop succeeded. instance is cleared either way, so
        // the next getInstance builds a new helper.
        int ret = engine.sendDirective(2001, "");
        if (ret != 0) {
            Logger.error(TAG, "send directive syncstop failed, " + ret);
        }
        Logger.info(TAG, "引擎析构.");
        engine.destroyEngine();
        engine = null;
        Logger.info(TAG, "引擎析构完成!");
        instance = null;
    }

    @Override
    public void startPlay(String text) {
        // Only this default voice looks up cached audio in startPlayWithType; the other voices
        // always synthesize.
        startPlayWithType(text, "zh_male_tiancaitongsheng_mars_bigtts", false, null);
    }

    @Override
    public void startPlay(String text, TTSResultListener ttsResultListener) {
        startPlayWithType(text, "zh_male_tiancaitongsheng_mars_bigtts", false, ttsResultListener);
    }

    @Override
    public void startPlayGong(String text) {
        // Passes true for useVoiceClone, which makes setTextOptions use the voice-clone cluster
        // settings.
        startPlayWithType(text, "S_LNwfLc7B1", true, null);
    }

    @Override
    public void startPlayGong(String text, TTSResultListener ttsResultListener) {
        startPlayWithType(text, "S_LNwfLc7B1", true, ttsResultListener);
    }

    @Override
    public void startPlayTeacher(String text) {
        startPlayWithType(text, "zh_female_tianmeiyueyue_moon_bigtts", false, null);
    }

    @Override
    public void startPlayTeacher(String text, TTSResultListener ttsResultListener) {
        startPlayWithType(text, "zh_female_tianmeiyueyue_moon_bigtts", false, ttsResultListener);
    }

    public String voiceType;
    public boolean useVoiceClone;

    @Override
    public void startPlayWithType(String text, String type, boolean useVoiceClone,
            TTSResultListener ttsResultListener) {
        // Empty or null text reports status 0 straight to the given listener and changes no state
        // here.
        if (TextUtils.isEmpty(text)) {
            if (ttsResultListener != null) {
                ttsResultListener.onStatus(0, "");
            }
            return;
        }
        if (!engineReady) {
            updateStatus(7, "引擎未初始化");
            return;
        }
        text = cleanText(text);
        // Captured on every start so that stopPlay(Activity) only stops speech begun under an
        // activity of the same class.
        activityClass = ActivityTracker.getCurrentActivity().getClass();
        VolumeChecker.INSTANCE.warnIfVolumeLow();

        // Reset here and set again only by playCachedAsset, so it tells the next check whether the
        // cache path took over.
        playingFromCache = false;
        if ("zh_male_tiancaitongsheng_mars_bigtts".equals(type)) {
            String cacheKey = CacheKeyProvider.INSTANCE.getCacheKey(text);
            // An empty key means no cached audio, and the text goes on to synthesis.
            if (!TextUtils.isEmpty(cacheKey)) {
                playCachedAsset(ttsResultListener, cacheKey);
            }
        }
        if (!playingFromCache) {
            // Any asset player left from an earlier cached play is released before the engine
            // speaks.
            VoicePlayerHolder.INSTANCE.releasePlayer();
            setVoiceOptions(type, useVoiceClone);
            startSynthesis(text, ttsResultListener);
        }
    }

    @Override
    public void stopPlay() {
        stopPlay(null);
    }

    public final void dispatchProgress(double progress) {
        if (resultListener != null) {
            resultListener.onProgress(progress);
        }
    }

    public final void dispatchStatus(int status, String msg) {
        if (resultListener != null) {
            resultListener.onStatus(status, msg);
            // Only idle (0) and failure (7) end a listener's session; end of play (6) keeps it
            // until the engine's stop callback brings status 0.
            if (status == 0
                    || status == 7) {
                resultListener = null;
            }
        }

    }

    public final void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Regaining focus only sets the flag; playback is not resumed here, and playOrPause
            // resumes it later.
            case AudioManager.AUDIOFOCUS_GAIN:
                audioFocused = true;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.debug(TAG, "onAudioFocusChange: AUDIOFOCUS_LOSS");
                audioFocused = false;
                // Permanent loss pauses, which acts only when status is 2; transient loss just
                // clears the flag and leaves playback running.
                pausePlayer();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Logger.debug(TAG, "onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT");
                audioFocused = false;
                break;
        }

    }

    @Override
    public void stopPlay(Activity activity) {
        // A null activity always stops; otherwise speech stops only when the activity's class
        // matches the one recorded at the last start.
        if (activity == null || activity.getClass() == activityClass) {
            stopEngine();
        }
    }

    @Override
    public void playOrPause() {
        // From paused, focus is requested again if it was lost, then playback resumes; any other
        // state tries to pause, which does nothing unless playing.
        if (status == 5) {
            if (!audioFocused) {
                requestAudioFocus();
            }
            resumePlayer();
        } else {
            pausePlayer();
        }
    }

    /**
     * 配置合成文本及音色选项
     */
    public final void setTextOptions(String text) {
        // 音频播放控制
        engine.setOptionString("tts_scenario", "normal");
        // Text and prosody options are written again on each synthesis; speed, volume and pitch
        // ratios are fixed at 1.0.
        engine.setOptionString("tts_text", text);
        engine.setOptionString("tts_text_type", "plain");
        engine.setOptionDouble("tts_speed_ratio", 1.0);
        engine.setOptionDouble("tts_volume_ratio", 1.0);
        engine.setOptionDouble("tts_pitch_ratio", 1.0);
        engine.setOptionInt("tts_silence_duration", 300);
        engine.setOptionBoolean("tts_enable_player", true);
        // 音频回调
        engine.setOptionInt("tts_data_callback_mode", 2);
        // 音色相关
        engine.setOptionBoolean("tts_use_voiceclone", useVoiceClone);
        // The voice-clone path sends voiceType as the online voice type under a separate cluster
        // and clears the backend cluster and request params.
        if (useVoiceClone) {
            engine.setOptionString("tts_voice_online", "other");
            engine.setOptionString("tts_voice_type_online", voiceType);
            engine.setOptionString("tts_cluster", "volcano_icl");
            engine.setOptionString("tts_backend_cluster", "");
            engine.setOptionString("tts_req_params", "");
        } else {
            engine.setOptionString("tts_cluster", "volcano_tts"); // 普通版本
            // An empty voiceType falls back to a fixed default voice for both the voice and the
            // voice type options.
            engine.setOptionString("tts_voice_online", TextUtils.isEmpty(voiceType) ? "BV700_V2_streaming" : voiceType);
            engine.setOptionString("tts_voice_type_online", TextUtils.isEmpty(voiceType) ? "BV700_V2_streaming" : voiceType);
        }

        // 缓存相关
        engine.setOptionBoolean("tts_enable_cache", false);

        // 语言相关
        engine.setOptionString("tts_language_online", "");
        engine.setOptionBoolean("tts_with_intent", true);
        engine.setOptionString("tts_emotion", "");
        engine.setOptionInt("tts_with_frontend", 1);
    }

    public final void initEngine() {

        // An existing engine is reused; only the first call creates one.
        if (engine==null){
            Logger.info(TAG,"创建引擎." );
            engine = SpeechEngineGenerator.getInstance();
            engine.createEngine();
        }

        // 配置TTS初始化参数
        Logger.info(TAG, "配置初始化参数.");
        configEngineOptions();

        // VERY IMPORTANT: 设置必要的引擎环境变量
        engine.setContext(application.getApplicationContext());

        final AudioConfigListener audioConfigListener = NormalTtsHelper.this.audioConfigListener;
        // The reported 24000 matches the tts_rate set in configEngineOptions.
        if (audioConfigListener != null) {
            audioConfigListener.onSampleRate(24000);
        }

        // 初始化引擎
        // 记录初始化开始时间
        long startTime = System.currentTimeMillis();


        int ret;
        Logger.info(TAG, "引擎初始化.");

        ret = engine.initEngine();
        // On failure the method returns before setListener, so this helper gets no engine
        // callbacks and engineReady stays false.
        if (ret != 0) {
            String msg = "初始化失败，返回值: " + ret;
            Logger.error(TAG, msg);
            onEngineInitError(msg);
            return;
        }

        // 设置消息监听
        Logger.info(TAG, "设置消息监听");
        engine.setListener(NormalTtsHelper.this);


        long duration = System.currentTimeMillis() - startTime;

        // 输出初始化耗时
        Logger.debug(TAG, String.format(Locale.getDefault(), "初始化耗时 %d 毫秒", duration));

        onEngineInitSuccess();

    }




    @Override
    public void onSpeechMessage(int type, byte[] data, int len) {
        // Bytes are decoded with the platform default charset and len is not used; audio data
        // messages go to onAudioData as raw bytes.
        String strData = new String(data);
        switch (type) {
            // 引擎生命周期事件
            case 1001:
                Logger.info(TAG, "Callback: 引擎启动成功: data: " + strData);
                // Engine start and stop callbacks are what set engineRunning and move the status
                // to 1 and 0.
                onEngineStarted();
                break;
            case 1002:
                Logger.info(TAG, "Callback: 引擎关闭: data: " + strData);
                onEngineStopped();
                break;

            // 播放状态事件
            case 1401:
                Logger.error(TAG, "Callback: 播放开始: " + strData);
                // Play start and play end map to statuses 2 and 6; the synthesis start and end
                // events below are only logged.
                onPlayStart();
                break;
            case 1402:
                Logger.error(TAG, "Callback: 播放结束: " + strData);
                onPlayEnd();
                break;

            // 进度回调事件
            case 1407:
                handleProgress(strData);
                break;

            // 流程事件
            case 1403:
                Logger.error(TAG, "Callback: 合成开始: " + strData);
                break;
            case 1404:
                Logger.error(TAG, "Callback: 合成结束: " + strData);
                break;

            // 错误事件
            case 1003:
                Logger.error(TAG, "Callback: 错误信息: " + strData);
                onSpeechError();
                break;

            // 音频数据事件
            case 1400:
                onAudioData(data, false);
                break;
            case 1409:
                // This event carries no bytes of its own; an empty array with flag true is passed
                // on.
                onAudioData(new byte[0], true);
                break;
        }
    }


    /**
     * 配置引擎选项
     */
    private void configEngineOptions() {

        // Identity, audio stream, sample rate and server options are set once here, before
        // initEngine, and not per utterance.
        engine.setOptionString("engine_name", "tts");
        engine.setOptionInt("tts_work_mode", 1024);

        AppContext.ensureInitialized();
        String uid = AccountManager.getInstance().getPhone();
        // An empty phone number or device id falls back to a fixed default string, so the engine
        // always gets non-empty uid and device_id values.
        uid = TextUtils.isEmpty(uid) ? "00000000" : uid;
        String deviceId = DeviceIdProvider.getDeviceId(application);
        deviceId = !TextUtils.isEmpty(deviceId) ? deviceId : "00000000";
        // 引擎标识配置
        engine.setOptionString("uid", uid);
        engine.setOptionString("device_id", deviceId);

        // dump 专用设置
        engine.setOptionBoolean("tts_enable_dump", true);
        engine.setOptionBoolean("player_disable_reuse", false);

        // 音频配置
        engine.setOptionInt("audio_stream_type", AudioManager.STREAM_MUSIC);
        // The engine plays on the music stream, the same stream requestAudioFocus asks focus for.
        engine.setOptionInt("tts_rate", 24000);


        engine.setOptionInt("audio_fadeout_duration", 0);


        engine.setOptionString("appid", "YOUR_APP_ID");
        engine.setOptionString("token", "Bearer;YOUR_ACCESS_TOKEN");
        engine.setOptionString("tts_address", "wss://openspeech.bytedance.com");
        engine.setOptionString("tts_uri", "/api/v1/tts/ws_binary");
        // 开启 websocket 重连
        engine.setOptionBoolean("enable_ws_reconnect", true);
        engine.setOptionInt("tts_compression_rate", 10);
    }
}
