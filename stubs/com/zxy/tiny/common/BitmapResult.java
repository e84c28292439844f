// Stand-in for the Tiny image compression library (com.zxy.tiny): the result of a Bitmap
// compression, as the app reads it (written for this project).
package com.zxy.tiny.common;

import android.graphics.Bitmap;

public class BitmapResult {
    public boolean success;
    public Bitmap bitmap;
    public Throwable throwable;
}
