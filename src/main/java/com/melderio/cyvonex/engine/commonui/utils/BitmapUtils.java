/*
 * Helpers that decode Base64 into a Bitmap, save bitmaps to the gallery or the external cache, and
 * encode bitmaps back to Base64. A gallery save runs saveImageWithPermission, then the permission
 * callback, then saveBase64Image, then decodeAndSaveImage. Results come back through
 * ImageSaveListener: onSuccess gets the saved Uri as a string, and onFailure covers a failed
 * decode, a failed save and a denied request. Each path checks listener for null before calling
 * it.
 */
package com.melderio.cyvonex.engine.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.ui.MediaStoreSaver;

import com.cyvonex.app.permissions.iinterface.OnRequestPermissionResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import permission.PermissionHelper;

public class BitmapUtils {

    /**
     * Subfolder under the external cache dir used by saveBitmapToExternalCache.
     */
    public static final String DEFAULT_IMAGE = "cyvonex/image";

    public interface ImageSaveListener {
        void onSuccess(String imagePath);
        void onFailure();
    }

    public static void saveImageWithPermission(final Activity activity, final String imageBase64, final ImageSaveListener listener) {
        // Returns without any listener callback when the activity is gone or closing, or when
        // there is no image data.
        if (activity == null || activity.isFinishing() ||
                activity.isDestroyed() ||
                TextUtils.isEmpty(imageBase64)) {
            return;
        }
        // A grant goes on to decode and save, and a denial reports failure.
        PermissionHelper.requestPermissions(activity, new String[]{}, new OnRequestPermissionResult() {
            @Override
            public void onPermissionRequestSuccess() {
                saveBase64Image(activity, imageBase64, listener);
            }

            @Override
            public void onPermissionRequestDenied() {
                reportSaveFailure(listener);
            }

            // No listener callback is made in this case.
            @Override
            public void onPermissionRequestNeverAskAgain() {
            }
        });
    }

    public static void saveBase64Image(final Activity activity, final String base64, final ImageSaveListener listener) {
        decodeAndSaveImage(activity, base64, listener);
    }

    public static void reportSaveFailure(ImageSaveListener listener) {
        notifySaveFailure(listener);
    }

    /**
     * An undecodable image fails at once; otherwise the result depends on the Uri from the gallery
     * save.
     */
    public static void decodeAndSaveImage(Activity context, String imgBase64, final ImageSaveListener listener) {
        Bitmap bitmap = decodeBase64(imgBase64);
        if (bitmap == null) {
            notifySaveFailure(listener);
            return;
        }
        // Names the file with the current millisecond timestamp and saves it as JPEG at quality
        // 75.
        Uri uri = MediaStoreSaver.saveToGallery(bitmap, context, System.currentTimeMillis() + ".jpg", "", 75);
        if (listener != null) {
            // Success needs a non-null Uri whose string form is not empty.
            if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                listener.onSuccess(uri.toString());
            } else {
                listener.onFailure();
            }
        }
    }

    public static Bitmap decodeBase64(String data) {
        Bitmap bitmap = null;
        try {
            // Any exception from decoding is printed and leaves bitmap null. decodeByteArray also
            // gives null for bytes that are not an image.
            byte[] bytes = android.util.Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT adds line breaks to
        // the encoded text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static String saveBitmapToExternalCache(Context context, Bitmap bitmap) {
        // The target folder is the external cache dir plus DEFAULT_IMAGE.
        String folderPath = context.getExternalCacheDir() + File.separator + DEFAULT_IMAGE;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // Returns null when the folder is missing and cannot be created.
            if (!folder.mkdirs()) {
                return null;
            }
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(folder, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Encodes as JPEG at full quality and keeps the result, so the path is returned only
            // if encoding succeeded.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Uri uri =  Uri.fromFile(file);
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            // Asks the media scanner to index the new file, whether or not encoding succeeded.
            context.sendBroadcast(scannerIntent);
            return success ? file.toString() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null-safe failure callback shared by the decode and permission paths.
     */
    public static void notifySaveFailure(ImageSaveListener listener){
        if (listener != null) {
            listener.onFailure();
        }
    }

}
