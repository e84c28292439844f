/*
 * A Fresco controller listener that records the time of request submission and of the final image,
 * then reports the difference in milliseconds to an optional listener.
 */
package app.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.debug.listener.ImageLoadingTimeListener;

import javax.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;

public class ImageLoadTimingListener extends BaseControllerListener<Object> {

    @Nullable
    public ImageLoadingTimeListener listener;

    /**
     * Both stay -1 until their callbacks set them from System.currentTimeMillis().
     */
    public long requestStartTime = -1;
    public long finalImageTime = -1;

    public ImageLoadTimingListener(@Nullable ImageLoadingTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        finalImageTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onFinalImageSet(finalImageTime - requestStartTime);
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        requestStartTime = System.currentTimeMillis();
    }
}
