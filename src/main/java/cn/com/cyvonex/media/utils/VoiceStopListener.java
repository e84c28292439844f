/*
 * Audio listener with an extra onStop hook. StopDispatcher.notifyStopped calls onStop only when
 * VoicePlayerHolder.isEndStatus counts the status as ended, that is 6, 0 or 7.
 */
package cn.com.cyvonex.media.utils;

import org.jetbrains.annotations.NotNull;

/** 播放结束时额外回调 onStop 的音频监听。*/
public interface VoiceStopListener extends VoiceListener {

    void onStop();

    @Override
    void onStatus(int status);

    final class StopDispatcher {
        public static void notifyStopped(@NotNull VoiceStopListener target, int status) {
            if (VoicePlayerHolder.INSTANCE.isEndStatus(status)) {
                target.onStop();
            }
        }
    }
}
