/*
 * Declares a speech-recognition service that records from an activity, reports through an
 * ASRResultListener, and can be stopped and released.
 */
package com.melderio.cyvonex.engine.business.doubaosdk.asr;


import android.app.Activity;

/**
 * 描述: ASR 服务接口
 */
public interface IASRHelper {
    /**
     * 开始录音.
     */
    void start(Activity activity, ASRResultListener error);

    /**
     * 停止录音.
     */
    void stop();

    void clearAsrCache();

    void setSilentTime(int time);

    void release();
}
