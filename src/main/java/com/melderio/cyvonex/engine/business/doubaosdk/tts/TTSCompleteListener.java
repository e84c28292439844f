/*
 * Narrows status callbacks to one event: the default onStatus calls onComplete only when status
 * equals 6 and ignores all others.
 */
package com.melderio.cyvonex.engine.business.doubaosdk.tts;

/**
 * 描述: 监听播放完成的回调
 */
public interface TTSCompleteListener extends TTSResultListener{
    /**
     * 监听播放完成的回调
     */
    void onComplete();

    @Override
    default void onStatus(int status, String msg) {
        // 状态 6: 播放完成
        if (status == 6) {
            onComplete();
        }
    }
}
