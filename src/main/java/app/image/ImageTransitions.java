package app.image;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** Glide transitions used when an image replaces its placeholder. */
public final class ImageTransitions {
    private ImageTransitions() {
    }

    public static DrawableTransitionOptions withCrossFade() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
