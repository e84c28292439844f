/*
 * The default onStatus calls onStop for status 7 or 0 and ignores every other status, so
 * implementers supply only onStop.
 */
package com.melderio.cyvonex.engine.business.doubaosdk.tts;

/**
 * 描述: 语音播放结束监听
 */
public interface TTSStopListener extends TTSResultListener {


    /**
     * 语音播放结束.
     */
    void onStop();

    @Override
    default void onStatus(int status, String msg) {
        // 状态 7 或 0 时视为播放结束
        if (status == 7 || status == 0) {
            onStop();
        }
    }
}
