// Stand-in for the Volcengine speech SDK (com.bytedance.speech.speechengine), which is not served.
// Only what the app calls. No network and no audio: a started TTS run reports the usual events
// (engine started, playback started, playback ended, engine stopped) on the main thread without
// speaking, so the app's listeners see a normal, silent playback.
package com.bytedance.speech.speechengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechEngine {

    /** Engine events: type, payload (never null) and payload length. */
    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private static final int DIRECTIVE_START_ENGINE = 1000;
    private static final int DIRECTIVE_PAUSE_PLAYER = 1500;
    private static final int DIRECTIVE_RESUME_PLAYER = 1501;
    private static final int DIRECTIVE_SYNC_STOP_ENGINE = 2001;

    private static final int MESSAGE_ENGINE_START = 1001;
    private static final int MESSAGE_ENGINE_STOP = 1002;
    private static final int MESSAGE_ENGINE_ERROR = 1003;
    private static final int MESSAGE_PLAYER_START_PLAY = 1401;
    private static final int MESSAGE_PLAYER_FINISH_PLAY = 1402;

    private static final int ERROR_NOT_CREATED = -1;
    private static final int ERROR_NOT_INITIALIZED = -2;
    private static final int ERROR_NOT_PLAYING = -3;
    private static final int ERROR_UNSUPPORTED = -4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private SpeechListener listener;
    private Context context;
    private boolean created;
    private boolean initialized;
    private boolean running;
    private boolean playing;
    private boolean paused;

    SpeechEngine() {
    }

    public void createEngine() {
        created = true;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionInt(String key, int value) {
        options.put(key, value);
    }

    public void setOptionDouble(String key, double value) {
        options.put(key, value);
    }

    public void setOptionBoolean(String key, boolean value) {
        options.put(key, value);
    }

    /** 0 once created and given a context. */
    public int initEngine() {
        if (!created) {
            return ERROR_NOT_CREATED;
        }
        if (context == null) {
            return ERROR_NOT_INITIALIZED;
        }
        initialized = true;
        return 0;
    }

    public int sendDirective(int directive, String data) {
        if (!initialized) {
            return ERROR_NOT_INITIALIZED;
        }
        switch (directive) {
            case DIRECTIVE_START_ENGINE:
                stop();
                running = true;
                handler.post(() -> emit(MESSAGE_ENGINE_START));
                Object text = options.get("tts_text");
                if (text == null || text.toString().isEmpty()) {
                    // Nothing to say: the run fails and the engine stops.
                    handler.post(() -> emit(MESSAGE_ENGINE_ERROR));
                    handler.post(this::finishRun);
                } else {
                    handler.post(() -> {
                        playing = true;
                        emit(MESSAGE_PLAYER_START_PLAY);
                    });
                    handler.post(this::finishPlay);
                }
                return 0;
            case DIRECTIVE_PAUSE_PLAYER:
                if (!playing || paused) {
                    return ERROR_NOT_PLAYING;
                }
                // The rest of the run waits until resumed.
                paused = true;
                handler.removeCallbacksAndMessages(null);
                return 0;
            case DIRECTIVE_RESUME_PLAYER:
                if (!paused) {
                    return ERROR_NOT_PLAYING;
                }
                paused = false;
                handler.post(this::finishPlay);
                return 0;
            case DIRECTIVE_SYNC_STOP_ENGINE:
                stop();
                return 0;
            default:
                return ERROR_UNSUPPORTED;
        }
    }

    public void destroyEngine() {
        handler.removeCallbacksAndMessages(null);
        running = false;
        playing = false;
        paused = false;
        initialized = false;
        created = false;
        listener = null;
    }

    /** A synchronous stop: pending events are dropped and the stop is reported before returning. */
    private void stop() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        paused = false;
        if (running) {
            finishRun();
        }
    }

    private void finishPlay() {
        playing = false;
        emit(MESSAGE_PLAYER_FINISH_PLAY);
        finishRun();
    }

    private void finishRun() {
        running = false;
        emit(MESSAGE_ENGINE_STOP);
    }

    private void emit(int type) {
        if (listener != null) {
            byte[] data = new byte[0];
            listener.onSpeechMessage(type, data, data.length);
        }
    }
}
