package image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide options for the full-screen background images of the learning screens. */
public final class ImageLoadOptions {
    private ImageLoadOptions() {
    }

    public static RequestOptions createDefault() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
