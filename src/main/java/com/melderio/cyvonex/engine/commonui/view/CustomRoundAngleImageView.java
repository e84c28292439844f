/*
 * Image view that clips its drawing to a rectangle with fixed 12-pixel rounded corners. onLayout
 * stores the view size, and onDraw builds the clip path from it. Before the first layout both
 * sizes are zero, so nothing is clipped.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRoundAngleImageView extends AppCompatImageView {

    float width, height;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }





    @Override
    public void onDraw(Canvas canvas) {
        // The view must be larger than the 12-pixel radius, or the straight edges would have
        // negative length.
        if (width >= 12 && height > 12) {
            Path clipPath = new Path();

            final float r = 12;
            // Each corner is a quadratic curve whose control point is the rectangle's corner. The
            // radius is in raw pixels, not dp.
            clipPath.moveTo(r, 0);
            clipPath.lineTo(width - r, 0);
            clipPath.quadTo(width, 0, width, r);
            clipPath.lineTo(width, height - r);
            clipPath.quadTo(width, height, width - r, height);

            clipPath.lineTo(r, height);
            clipPath.quadTo(0, height, 0, height - r);
            clipPath.lineTo(0, r);
            clipPath.quadTo(0, 0, r, 0);

            canvas.clipPath(clipPath);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is cached here because onDraw reads these fields rather than calling getWidth
        // and getHeight.
        width = getWidth();
        height = getHeight();
    }
}
