/*
 * A ScrollView with a height cap: when a positive maximum is set, onMeasure replaces the parent's
 * height spec with an AT_MOST spec of that size, so the content can be shorter than the cap but
 * never taller; otherwise measuring is unchanged.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.melderio.cyvonex.engine.commonui.R;

public class MaxScrollView extends ScrollView {
    private int mMaxHeight;

    public MaxScrollView(Context context) {
        super(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxScrollView);
        // Falls back to the current value, 0, when the attribute is absent; the one-argument
        // constructor skips this step and so leaves no cap.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxScrollView_maxHeight, mMaxHeight);
        a.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight,
                MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, maxHeight);
    }

    /**
     * Takes effect at the next measure pass; zero or a negative value removes the cap.
     */
    public void setMaxShowHeight(int height) {
        this.mMaxHeight = height;
    }
}
