package com.cyvonex.app.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The top navigation bar of a web page screen: a plain container for its back button and title. */
public class BaseNavBar extends FrameLayout {
    public BaseNavBar(Context context) {
        super(context);
    }

    public BaseNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
