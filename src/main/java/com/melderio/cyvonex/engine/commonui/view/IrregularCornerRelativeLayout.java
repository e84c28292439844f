/*
 * A ConstraintLayout that clips its children to a custom outline and can stroke that outline as a
 * border. The outline comes from createIrregularPath, which onSizeChanged first runs; until then
 * dispatchDraw draws nothing. Each side is either straight with rounded corners of the clamped
 * radius or, when its two corner offsets differ, a slanted edge with curved corners, which gives a
 * skewed shape. The border paint exists only when a positive border width is set, and its gradient
 * shader is rebuilt for each new width.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melderio.cyvonex.engine.commonui.R;

public class IrregularCornerRelativeLayout extends ConstraintLayout {

    private Paint mBorderPaint;
    private Path mPath;
    private float mRadius = 0;
    /**
     * The path geometry reads only index 0 and index 3; indexes 1 and 2 are used only in the
     * equality tests that choose between straight and slanted sides.
     */
    private float[] mCornerOffsets = new float[]{0, 0, 0, 0}; //左上，左下，右上，右下


    public IrregularCornerRelativeLayout(Context context) {
        this(context, null);
    }

    public IrregularCornerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IrregularCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IrregularCornerRelativeLayout);
        mRadius = a.getDimension(R.styleable.IrregularCornerRelativeLayout_irregular_radius, 0);
        float leftTopOffset = a.getDimension(R.styleable.IrregularCornerRelativeLayout_irregular_leftTopOffset, 0);
        float leftBottomOffset = a.getDimension(R.styleable.IrregularCornerRelativeLayout_irregular_leftBottomOffset, 0);
        float rightTopOffset = a.getDimension(R.styleable.IrregularCornerRelativeLayout_irregular_rightTopOffset, 0);
        float rightBottomOffset = a.getDimension(R.styleable.IrregularCornerRelativeLayout_irregular_rightBottomOffset, 0);
        mCornerOffsets = new float[]{leftTopOffset, leftBottomOffset, rightTopOffset, rightBottomOffset};
        float borderWidth = a.getDimension(R.styleable.IrregularCornerRelativeLayout_irregular_borderWidth, 0);
        a.recycle();
        if (borderWidth > 0) {
            mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(borderWidth);
        }
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // mPath is first created in onSizeChanged, so before the first layout neither the children
        // nor the border are drawn.
        if (mPath == null) {
            return;
        }
        // From API 26 the single-argument clipPath intersects with the current clip; the REPLACE
        // op is used only on older platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(mPath);
        } else {
            canvas.clipPath(mPath, Region.Op.REPLACE);
        }
        super.dispatchDraw(canvas);
        // The border is stroked after the children so it sits on top of them, and
        // createIrregularPath also replaces mPath here. The clip is still in force, so only the
        // half of the stroke that lies inside the outline shows.
        if (mBorderPaint != null) {
            canvas.drawPath(createIrregularPath(), mBorderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBorderPaint != null) {
            // The gradient runs across the full width, from the parsed color at x=0 to transparent
            // at x=w, so it must be rebuilt whenever the width changes.
            Shader shader = new LinearGradient(0, 0, w, 0, new int[]{Color.parseColor("#50FFFFFF"), 0}, null, Shader.TileMode.CLAMP);
            mBorderPaint.setShader(shader);
        }
        createIrregularPath();
    }

    private Path createIrregularPath() {
        mPath = new Path();
        mPath.reset();
        int width = getWidth();
        int height = getHeight();
        // The radius is capped at half the shorter side; for example, a 30px radius on a 200x40
        // view becomes 20.
        float radius = Math.min(mRadius, Math.min(width, height) / 2f);
        if (mCornerOffsets[0] == mCornerOffsets[1]) {
            mPath.moveTo(radius, 0);
        } else {
            // Slanted left edge: with angle = atan(offset/height), height*tan(angle) gives the
            // offset back, so the start point lies near x = 2*offset (about 40 for an offset of
            // 20), where the top-left curve later ends.
            double angle = Math.atan(mCornerOffsets[0] / height);
            int leftTopX = (int) mCornerOffsets[0];
            int leftTopY = (int) (height * Math.tan(angle));
            mPath.moveTo(leftTopX + leftTopY, 0);
        }

        if (mCornerOffsets[3] == mCornerOffsets[2]) {
            mPath.lineTo(width - radius, 0);
            RectF rectF = new RectF(width - radius * 2, 0, width, radius * 2);
            mPath.arcTo(rectF, 270, 90, false);
            mPath.lineTo(width, height - radius);
            RectF rectF1 = new RectF(width - radius * 2, height - radius * 2, width, height);
            mPath.arcTo(rectF1, 0, 90, false);
        } else {
            // The slanted right edge runs from (width, 0) down to (width - offset, height). Each
            // curve end is placed along that edge using the sine and cosine of its angle, 2*offset
            // from the top-right corner and offset from the bottom-right one. Both control points
            // of each curve sit on the corner itself.
            int bigOffset = (int) (mCornerOffsets[3] * 2);
            double angle = Math.atan(mCornerOffsets[3] / height);
            int rightTopX = (int) (width - bigOffset * Math.sin(angle));
            int rightTopY = (int) (bigOffset * Math.cos(angle));
            mPath.lineTo(width - bigOffset, 0);
            mPath.cubicTo(width, 0, width, 0, rightTopX, rightTopY);

            int rightOffset = (int) mCornerOffsets[3];
            int rightBottomBaseX = (int) (width - height * Math.tan(angle));
            int rightBottomX = (int) (rightOffset * Math.sin(angle) + rightBottomBaseX);
            int rightBottomY = (int) (height - rightOffset * Math.cos(angle));
            mPath.lineTo(rightBottomX, rightBottomY);
            mPath.cubicTo(rightBottomBaseX, height, rightBottomBaseX, height, rightBottomBaseX - rightOffset, height);
        }

        if (mCornerOffsets[0] == mCornerOffsets[1]) {
            mPath.lineTo(radius, height);
            if (radius > 0) {
                RectF rectF = new RectF(0, height - radius * 2, radius * 2, height);
                mPath.arcTo(rectF, 90, 90, false);
            }
            mPath.lineTo(0, radius);
            if (radius > 0) {
                RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
                mPath.arcTo(rectF, 180, 90, false);
            }
        } else {
            // This mirrors the right side. The left edge runs from (0, height) up to (offset, 0),
            // the bottom-left curve is cut 2*offset from its corner and the top-left curve offset
            // from its corner, and the path ends at x = 2*offset, where it started.
            double angle = Math.atan(mCornerOffsets[0] / height);
            int bigOffset = (int) (mCornerOffsets[0] * 2);
            int leftBottomX = (int) (bigOffset * Math.sin(angle));
            int leftBottomY = (int) (height - bigOffset * Math.cos(angle));
            mPath.lineTo(bigOffset, height);
            mPath.cubicTo(0, height, 0, height, leftBottomX, leftBottomY);

            int leftOffset = (int) mCornerOffsets[0];
            int leftTopBaseX = (int) (height * Math.tan(angle));
            int leftTopX = (int) (leftTopBaseX - leftOffset * Math.sin(angle));
            int leftTopY = (int) (leftOffset * Math.cos(angle));
            mPath.lineTo(leftTopX, leftTopY);
            mPath.cubicTo(leftTopBaseX, 0, leftTopBaseX, 0, leftOffset + leftTopBaseX, 0);
        }
        mPath.close();
        return mPath;
    }
}
