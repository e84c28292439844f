/*
 * Holds one static full-screen player so it can be left from anywhere. exitFullscreen calls
 * onBackFullscreen on it, clears the reference, and returns whether there was one to exit.
 */
package cn.com.cyvonex.media.utils;

import com.cyvonex.vipenglish.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 持有全屏播放器
 */
public class FullscreenHolder {

    public static GSYBaseVideoPlayer fullscreenPlayer;

    public static boolean exitFullscreen() {
        if (null != fullscreenPlayer) {
            fullscreenPlayer.onBackFullscreen();
            fullscreenPlayer = null;
            return true;
        } else {
            return false;
        }
    }

}
