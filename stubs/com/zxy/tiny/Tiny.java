// Stand-in for the Tiny image compression library (com.zxy.tiny), which no reachable registry
// serves: only the calls the app makes, Tiny.getInstance().source(Bitmap|Uri).asBitmap()
// .compressSync(), written for this project. The picture is scaled down to at most 1280 px on its
// longer side and passed through JPEG at quality 76, as a compressor for uploads does.
package com.zxy.tiny;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zxy.tiny.common.BitmapResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public final class Tiny {
    static final int MAX_SIDE = 1280;
    static final int QUALITY = 76;

    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(Bitmap bitmap) {
        return new Source(bitmap, null);
    }

    public Source source(Uri uri) {
        return new Source(null, uri);
    }

    /** What to compress. */
    public static final class Source {
        private final Bitmap bitmap;
        private final Uri uri;

        Source(Bitmap bitmap, Uri uri) {
            this.bitmap = bitmap;
            this.uri = uri;
        }

        public BitmapCompressor asBitmap() {
            return new BitmapCompressor(this);
        }
    }

    /** Compresses to a Bitmap. */
    public static final class BitmapCompressor {
        private final Source source;

        BitmapCompressor(Source source) {
            this.source = source;
        }

        /** Runs on the calling thread; a failure is reported in the result, not thrown. */
        public BitmapResult compressSync() {
            BitmapResult result = new BitmapResult();
            try {
                Bitmap input = source.bitmap != null ? source.bitmap : decode(source.uri);
                if (input == null) {
                    throw new IOException("cannot decode " + source.uri);
                }
                result.bitmap = jpegPass(scaleDown(input));
                result.success = true;
            } catch (Exception e) {
                result.throwable = e;
            }
            return result;
        }
    }

    private static Bitmap decode(Uri uri) throws IOException {
        ContentResolver resolver = applicationContext().getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static Bitmap scaleDown(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static Bitmap jpegPass(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        byte[] bytes = out.toByteArray();
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decoded != null ? decoded : bitmap;
    }

    /** The running application, as the library finds it when init() was not called. */
    private static Context applicationContext() {
        try {
            Method current = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) current.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
