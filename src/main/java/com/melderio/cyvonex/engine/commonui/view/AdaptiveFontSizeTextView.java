/*
 * Shrinks the font once the laid-out text needs more lines than a set limit. init reads the sizes
 * and the limit from XML or uses defaults, then applies the large size. onLayout and onTextChanged
 * both run adjustTextSize, which drops to the small size once and sets a flag. Only resetTextSize
 * and setChangeLine clear that flag, so shorter text later does not grow back on its own.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.commonui.R;

/**
 * A Text view which adjusts dynamically to various sized text.
 * This only adjust the size when the line count excess a given value.
 */
public class AdaptiveFontSizeTextView extends AppCompatTextView {
    /**
     * Both sizes are in pixels, since every setTextSize call here uses COMPLEX_UNIT_PX.
     */
    private float mMaxTextSize;
    private float mMinTextSize;
    private int mChangeLine;
    private boolean mIsUsingMinTextSize = false;

    public AdaptiveFontSizeTextView(@NonNull Context context) {
        this(context, null);
    }

    public AdaptiveFontSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveFontSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveFontSizeTextView);
            mMaxTextSize = typedArray.getDimension(R.styleable.AdaptiveFontSizeTextView_maxTextSize, getTextSize());
            // The default min is 80% of the current size, so 20px text gets 16px; the default
            // limit is two lines.
            mMinTextSize = typedArray.getDimension(R.styleable.AdaptiveFontSizeTextView_minTextSize, getTextSize() * 0.8f);
            mChangeLine = typedArray.getInteger(R.styleable.AdaptiveFontSizeTextView_changeLine, 2);
            typedArray.recycle();
        } else {
            mMaxTextSize = getTextSize();
            mMinTextSize = getTextSize() * 0.8f;
            mChangeLine = 2;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        adjustTextSize();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        adjustTextSize();
    }

    // Switch to the min text size once the line count exceeds the limit
    private void adjustTextSize() {
        // Once shrunk, the view stays at the min size until the flag is cleared.
        if (mIsUsingMinTextSize) return;
        // With a limit of 2, text that wraps to three lines switches to the min size, while
        // exactly two lines keeps the max size.
        if (getLineCount() > mChangeLine) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mMinTextSize);
            mIsUsingMinTextSize = true;
        }
    }

    /**
     * Clears the flag and returns to the max size, and onLayout later runs the line check again at
     * that size.
     */
    public void resetTextSize() {
        mIsUsingMinTextSize = false;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
        adjustTextSize();
    }

    public void setChangeLine(int changeLine) {
        mChangeLine = changeLine;
        mIsUsingMinTextSize = false;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
        adjustTextSize();
    }

    /**
     * A new max shows at once only while not shrunk; otherwise it waits for the next reset.
     */
    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
        if (!mIsUsingMinTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
        }
    }

    /**
     * A new min shows at once only while shrunk; otherwise it is used when the limit is next
     * exceeded.
     */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        if (mIsUsingMinTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
    }
}
