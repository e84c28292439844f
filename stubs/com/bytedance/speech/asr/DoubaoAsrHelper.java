// Stand-in for the Doubao (Volcengine) streaming speech recognition engine, which is not served;
// it implements the app's IASRHelper contract. No microphone and no recogniser: what the user
// says is handed over as text by standin.Microphone. While recording, a volume is reported every
// 100 ms (loud while the words are being said, ~300 ms a word); once speech was heard and the
// silent time has passed, the text is reported as the final result and the run ends. stop()
// ends a run at once with what was heard so far ("" when nothing was said).
package com.bytedance.speech.asr;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.melderio.cyvonex.engine.business.doubaosdk.asr.ASRResultListener;
import com.melderio.cyvonex.engine.business.doubaosdk.asr.IASRHelper;

import java.util.UUID;

import standin.Microphone;

public class DoubaoAsrHelper implements IASRHelper {
    private static final long FRAME_MS = 100;
    private static final long WORD_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ASRResultListener listener;
    private boolean running;
    private String heard;
    private String logId;
    private long speechEndsAt;
    private long silentTime = 1000;

    @Override
    public void start(Activity activity, ASRResultListener listener) {
        release();
        this.listener = listener;
        this.running = true;
        this.heard = null;
        this.logId = UUID.randomUUID().toString();
        handler.post(listener::onStartRecord);
        handler.postDelayed(this::frame, FRAME_MS);
    }

    @Override
    public void stop() {
        if (running) {
            finish();
        }
    }

    @Override
    public void clearAsrCache() {
        heard = null;
    }

    /** Milliseconds of silence after speech that end the utterance. */
    @Override
    public void setSilentTime(int time) {
        silentTime = time;
    }

    @Override
    public void release() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private void frame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (heard == null) {
            heard = Microphone.listen();
            if (heard != null) {
                speechEndsAt = now + Math.max(1, heard.trim().split("\\s+").length) * WORD_MS;
            }
        }
        boolean speaking = heard != null && now < speechEndsAt;
        listener.onVolume(speaking ? "60" : "0");
        if (heard != null && now >= speechEndsAt + silentTime) {
            finish();
            return;
        }
        handler.postDelayed(this::frame, FRAME_MS);
    }

    private void finish() {
        ASRResultListener l = listener;
        String text = heard != null ? heard : "";
        running = false;
        handler.removeCallbacksAndMessages(null);
        l.onGetResult(text, logId, true);
    }
}
