package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the image cropped to the target size with rounded corners (radius in
 * pixels) and a border of the given colour and width (pixels) drawn inside its edge.
 */
public class BorderTransform extends BitmapTransformation {
    private static final String ID = "app.ui.BorderTransform";
    private final int radius;
    private final int borderColor;
    private final int borderSize;

    public BorderTransform(Context context, int radius, String color, int borderSize) {
        this.radius = radius;
        this.borderColor = Color.parseColor(color);
        this.borderSize = borderSize;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderSize > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderSize);
            float inset = borderSize / 2f;
            rect.inset(inset, inset);
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderTransform)) {
            return false;
        }
        BorderTransform other = (BorderTransform) o;
        return radius == other.radius && borderColor == other.borderColor && borderSize == other.borderSize;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * (radius + 31 * (borderColor + 31 * borderSize));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + borderColor + "," + borderSize).getBytes(StandardCharsets.UTF_8));
    }
}
