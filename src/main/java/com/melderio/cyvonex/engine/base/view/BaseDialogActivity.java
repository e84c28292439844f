/*
 * Dialog-style activity base: each setContentView overload, including the one
 * BaseActivity.onCreate calls, then reads the theme's windowCloseOnTouchOutside flag and wires
 * click handling on the android.R.id.content container. With the flag on, taps on the container
 * around the content finish the activity, while taps on the content itself do not.
 */
package com.melderio.cyvonex.engine.base.view;

import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseDialogActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initTouchOutside();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTouchOutside();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initTouchOutside();
    }

    public void initTouchOutside() {
        final TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowCloseOnTouchOutside
        });
        // Defaults to false when the theme does not define the attribute; the array is recycled
        // right after the read.
        final boolean closeOnTouchOutside = typedArray.getBoolean(0, false);
        typedArray.recycle();
        setupTouchOutside(closeOnTouchOutside);
    }

    public void setupTouchOutside(boolean closeOnTouchOutside) {

        final ViewGroup contentParent = findViewById(android.R.id.content);
        if(closeOnTouchOutside) {
            contentParent.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Only children present at this moment are covered. Each gets a listener that only
            // tracks, which makes it clickable, so its taps are consumed instead of reaching the
            // container's finishing listener.
            for(int index = 0; index < contentParent.getChildCount(); index++) {
                final View childView = contentParent.getChildAt(index);
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ((FrameLayout.LayoutParams) childView.getLayoutParams()).gravity = getGravity();
            }
        } else {
            // Without the flag, container taps are only tracked and the activity stays open.
            contentParent.setOnClickListener(v -> trackViewClick(v));
        }
    }

    @SensorsDataInstrumented
    public static void trackViewClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

}
