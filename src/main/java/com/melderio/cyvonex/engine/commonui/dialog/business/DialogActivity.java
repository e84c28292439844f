/*
 * Base activity for dialog-style screens that, when the theme turns on windowCloseOnTouchOutside,
 * finishes on taps that land outside the content views. Each setContentView overload calls super
 * first and then wires the listeners, because the content children exist only after super returns.
 * Each child's gravity comes from getGravity(), which subclasses can override and which defaults
 * to center.
 */
package com.melderio.cyvonex.engine.commonui.dialog.business;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melderio.cyvonex.engine.commonui.superview.OldBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogActivity extends OldBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupTouchOutsideClose();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupTouchOutsideClose();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupTouchOutsideClose();
    }

    // 主题开启 windowCloseOnTouchOutside 时，点击内容以外区域关闭页面
    private void setupTouchOutsideClose() {
        // Reads the theme flag, treating it as false when unset, and recycles the TypedArray
        // before branching.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
        boolean close = a.getBoolean(0, false);
        a.recycle();
        if (close) {
            ViewGroup rootViewGroup = findViewById(android.R.id.content);
            // Only taps that reach the content root itself, and not one of its children, finish
            // the activity.
            rootViewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Each direct child gets a click listener, so it takes the taps that fall inside it
            // and the root listener does not finish the page.
            for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
                View childView = rootViewGroup.getChildAt(i);
                setContentClickListener(childView);
                // The cast needs each content child to carry FrameLayout.LayoutParams.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) childView.getLayoutParams();
                params.gravity = getGravity();
            }
        }
    }

    /**
     * The listener only reports the click to tracking, so its real job is to make the view
     * clickable and take the tap.
     */
    private void setContentClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //consume click event
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
