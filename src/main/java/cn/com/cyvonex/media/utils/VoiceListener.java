/*
 * Receives each player status code that VoicePlayerHolder forwards for a playing sound.
 */
package cn.com.cyvonex.media.utils;

/**
 * 播放音频Listener
 */
public interface VoiceListener {
    void onStatus(int status);
}
