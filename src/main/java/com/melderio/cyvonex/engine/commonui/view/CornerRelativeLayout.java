/*
 * Clips a RelativeLayout and all its children to a rounded rectangle. init reads one shared radius
 * from XML and uses it as the default for each of the four corners. dispatchDraw clips the canvas
 * before the children draw, so their content is cut off at the rounded corners.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melderio.cyvonex.engine.commonui.R;

/**
 * corner relativeLayout
 */
public class CornerRelativeLayout extends RelativeLayout {

    private float mLeftTop;
    private float mLeftBottom;
    private float mRightTop;
    private float mRightBottom;

    private float mRadius;

    public CornerRelativeLayout(Context context) {
        this(context, null);
    }

    public CornerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        drawRadius(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawRadius(Canvas canvas) {
        // When every radius is zero or negative, no clip is made and drawing is unchanged.
        if (mRadius <= 0 && mLeftBottom <= 0 && mLeftTop <= 0 && mRightBottom <= 0 && mRightTop <= 0) {
            return;
        }
        // Path.addRoundRect takes an x and a y radius per corner, in the order top-left,
        // top-right, bottom-right, bottom-left, so each value appears twice.
        float[] radiusArray = new float[]{mLeftTop, mLeftTop, mRightTop, mRightTop, mRightBottom, mRightBottom,
                mLeftBottom, mLeftBottom};

        Path path = new Path();
        // The rectangle uses the measured size from the view's own origin, so the clip covers the
        // whole view.
        path.addRoundRect(
                new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                radiusArray,
                Path.Direction.CW);
        // From Android 8.0 the one-argument clipPath intersects with the current clip; earlier
        // releases replace the clip with the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }

    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CornerRelativeLayout);
        mRadius = array.getDimension(R.styleable.CornerRelativeLayout_corner_radius, 0);
        // For example, corner_radius 8dp with corner_radius_left_top 0dp gives a square top-left
        // corner and 8dp on the other three.
        mLeftTop = array.getDimension(R.styleable.CornerRelativeLayout_corner_radius_left_top, mRadius);
        mLeftBottom = array.getDimension(R.styleable.CornerRelativeLayout_corner_radius_left_bottom, mRadius);
        mRightBottom = array.getDimension(R.styleable.CornerRelativeLayout_corner_radius_right_bottom, mRadius);
        mRightTop = array.getDimension(R.styleable.CornerRelativeLayout_corner_radius_right_top, mRadius);
        array.recycle();
    }

    public void setRadius(int r) {
        mRadius = r;
    }
}
