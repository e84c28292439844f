// Stand-in for the GSYVideoPlayer library as this app ships it, repackaged under
// com.cyvonex.vipenglish.gsyvideoplayer (no build of it is served). Only what the app calls, written
// from the app's calls; playback goes through the platform MediaPlayer.
package com.cyvonex.vipenglish.gsyvideoplayer.render;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

/** The view a player draws its video into. */
public class GSYRenderView {
    private final TextureView textureView;

    public GSYRenderView(Context context, TextureView.SurfaceTextureListener listener) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(listener);
    }

    public View getDisplayView() {
        return textureView;
    }
}
