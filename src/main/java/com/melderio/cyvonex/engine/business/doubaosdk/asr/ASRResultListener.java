package com.melderio.cyvonex.engine.business.doubaosdk.asr;

/**
 * 描述: ASR回调监听
 */
public interface ASRResultListener {

    //音量回调
    void onVolume(String volume);

    //识别结果 回调
    void onGetResult(String text, String logId, boolean isLast);

    //asr 开始录音回调
    void onStartRecord();

    //错误回调
    void onError(int errorCode, String error);
}
