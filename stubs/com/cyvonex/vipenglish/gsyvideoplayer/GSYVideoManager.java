// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer;

import com.cyvonex.vipenglish.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/** The shared video manager, used by players that do not bring their own. */
public class GSYVideoManager extends VKVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Sets the options of the shared manager. */
    public void setOptionModelList(List<VideoOptionModel> options) {
        optionModelList = new ArrayList<>(options);
    }
}
