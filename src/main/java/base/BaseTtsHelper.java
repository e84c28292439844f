package base;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the TTS helpers. Engine callbacks arrive on the engine's own thread; status and progress
 * reach the listeners through dispatchStatusLater, always on the main thread and in the order
 * they were queued.
 */
public abstract class BaseTtsHelper {

    /** Told the sample rate of the synthesized audio when the engine is set up. */
    public interface AudioConfigListener {
        void onSampleRate(int sampleRate);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Always posts, even when called on the main thread, so a status queued here never overtakes
     * one queued earlier.
     */
    public void dispatchStatusLater(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
