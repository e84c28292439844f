// Stand-in for the Volcengine speech SDK (com.bytedance.speech.speechengine), which is not served.
// Only what the app calls: engines are created here; see SpeechEngine for what they do.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public class SpeechEngineGenerator {

    /** The stand-in has no native library to load, so there is nothing to prepare. */
    public static void PrepareEnvironment(Context context, Application application) {
    }

    /** A new engine each call. */
    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }
}
