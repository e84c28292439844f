/*
 * Callback for playback status; progress updates are optional and do nothing by default.
 */
package com.melderio.cyvonex.engine.business.doubaosdk.tts;

public interface TTSResultListener {

    default void onProgress(double progress) {

    }

    void onStatus(int status, String msg);
}
