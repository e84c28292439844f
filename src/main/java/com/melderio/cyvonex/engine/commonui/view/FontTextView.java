package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.commonui.R;

/**
 * A TextView whose attribute font_style picks the weight of its text: normal (0), medium (1) or
 * bold (2). Medium and bold both draw with the bold style of the current typeface.
 */
public class FontTextView extends AppCompatTextView {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_MEDIUM = 1;
    public static final int STYLE_BOLD = 2;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int style = a.getInt(R.styleable.FontTextView_font_style, STYLE_NORMAL);
        a.recycle();
        setFontStyle(style);
    }

    public void setFontStyle(int style) {
        setTypeface(getTypeface(), style == STYLE_NORMAL ? Typeface.NORMAL : Typeface.BOLD);
    }
}
