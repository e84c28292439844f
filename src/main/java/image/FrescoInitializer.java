/*
 * Initializes Fresco on the first call only.
 */
package image;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/** Starts Fresco once with the app's pipeline config. */
public class FrescoInitializer {
    public static void initialize(Context context, ImagePipelineConfig config) {
        // Once Fresco has been initialized, later calls and their configs are ignored.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, config);
        }
    }
}
