/*
 * Clips a ScrollView's children to a rounded rectangle. init reads the corner radii once from the
 * CornerRelativeLayout styled attributes. dispatchDraw then clips the canvas to a rectangle of the
 * view's measured size, shifted by the current scroll offset, before the children are drawn. This
 * keeps the rounded corners fixed on screen while the content scrolls.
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
import android.widget.ScrollView;

import com.melderio.cyvonex.engine.commonui.R;

public class CornerScrollView extends ScrollView {

    private float mRadius;
    private float mLeftTop, mLeftBottom, mRightTop, mRightBottom;


    public CornerScrollView(Context context) {
        this(context, null);
    }

    public CornerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CornerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Draw radius. 绘制圆角
     */
    private void drawRadius(Canvas canvas) {
        // Clipping is skipped when every radius is zero or below, so square-cornered views pay no
        // cost.
        if (mRadius > 0 || mLeftTop > 0 || mLeftBottom > 0 || mRightTop > 0 || mRightBottom > 0) {

            // Path.addRoundRect takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            float[] radii = new float[8];
            radii[0] = mLeftTop;
            radii[1] = mLeftTop;
            radii[2] = mRightTop;
            radii[3] = mRightTop;
            radii[4] = mRightBottom;
            radii[5] = mRightBottom;
            radii[6] = mLeftBottom;
            radii[7] = mLeftBottom;

            Path path = new Path();
            // The child canvas is translated by the scroll offset, so the rectangle starts at
            // getScrollX/getScrollY to cover the visible area.
            RectF rectF = new RectF(getScrollX(), getScrollY(), getScrollX() + getMeasuredWidth(),
                    getScrollY() + getMeasuredHeight());
            path.addRoundRect(rectF, radii, Path.Direction.CW);
            // From API 26 the plain clipPath intersects with the current clip; older versions use
            // the REPLACE overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipPath(path);
            } else {
                canvas.clipPath(path, Region.Op.REPLACE);
            }
        }
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerRelativeLayout);

        // 四角默认为xml中的值
        mRadius = a.getDimension(R.styleable.CornerRelativeLayout_corner_radius, 0f);

        // 若部分特殊,可单独指定四角, 值为0代表直角
        mLeftTop = a.getDimension(R.styleable.CornerRelativeLayout_corner_radius_left_top, mRadius);
        mLeftBottom = a.getDimension(R.styleable.CornerRelativeLayout_corner_radius_left_bottom, mRadius);
        mRightBottom = a.getDimension(R.styleable.CornerRelativeLayout_corner_radius_right_bottom, mRadius);
        mRightTop = a.getDimension(R.styleable.CornerRelativeLayout_corner_radius_right_top, mRadius);

        a.recycle();
    }

    /**
     * The clip is applied before super.dispatchDraw so it affects only the children.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        drawRadius(canvas);
        super.dispatchDraw(canvas);
    }


    public void setRadius(int radius) {
        this.mRadius = radius;
    }
}
