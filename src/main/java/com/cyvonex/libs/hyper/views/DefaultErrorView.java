/*
 * A plain full-size message view for a failed Weex render.
 */
package com.cyvonex.libs.hyper.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown over a Weex page that failed to render.
 */
public class DefaultErrorView extends TextView {

    /**
     * Centred dark grey text on white.
     */
    public DefaultErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.DKGRAY);
        setText("Page failed to load");
    }
}
