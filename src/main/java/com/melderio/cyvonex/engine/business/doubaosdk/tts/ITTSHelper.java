package com.melderio.cyvonex.engine.business.doubaosdk.tts;

import android.app.Activity;

/**
 * 描述: TTS 服务
 */
public interface ITTSHelper {

    /**
     * 播放语音
     *
     * @param text text
     */
    void startPlay(String text);

    /**
     * 播放老师音色
     *
     * @param text text
     */
    void startPlayTeacher(String text);

    /**
     * 播放语音
     */
    void startPlay(String text, TTSResultListener mListener);

    /**
     * 播放老师语音
     *
     * @param text             text
     * @param mTTSStopListener mTTSStopListener
     */
    void startPlayTeacher(String text, TTSResultListener mTTSStopListener);

    /**
     * 播放公式语音
     *
     * @param text text
     */
    void startPlayGong(String text);

    /**
     * 播放公式语音
     *
     * @param text         text
     * @param mStopListner mStopListner
     */
    void startPlayGong(String text, TTSResultListener mStopListner);

    /**
     * 按指定音色播放语音.
     */
    void startPlayWithType(String text, String voiceType, boolean isStop, TTSResultListener mTTSStopListner);

    /**
     * 停止播放.
     */
    void stopPlay(Activity atyActivity);

    /**
     * 停止播放.
     */
    void stopPlay();

    /**
     * 暂停播放.
     */
    void pauseText();

    /**
     * 恢复播放.
     */
    void resumeText();

    /**
     * 清除监听.
     */
    void clearListener();

    /**
     * Listeners in this package treat onStatus 6 as finished and 7 or 0 as ended. Whether
     * getStatus returns the same codes depends on the implementation.
     */
    int getStatus();

    /**
     * 暂停/播放.
     */
    void playOrPause();

    /**
     * 释放引擎.
     */
    void release();
}
