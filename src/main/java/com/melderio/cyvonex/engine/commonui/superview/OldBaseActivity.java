/*
 * Base activity that hides the soft keyboard when a touch goes down outside the focused EditText.
 * It also adapts display density on creation and offers a helper that routes to the settings page.
 * dispatchTouchEvent checks only ACTION_DOWN. Every other action goes straight to the window and
 * then to onTouchEvent, skipping the parent class's dispatchTouchEvent for those events.
 */
package com.melderio.cyvonex.engine.commonui.superview;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.router.RouterManager;

import app.util2.DisplayUtil;

@Deprecated
public class OldBaseActivity extends OldFullScreenActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 取得当前activity中获取焦点的控件
            View view = getCurrentFocus();
            // This returns false when view is null or not an EditText, so view is non-null inside
            // the branch.
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            // 非按下事件直接交给 Window 分发，未被消费时交给 onTouchEvent
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
    }

    public void onInitViews() {
    }

    // 跳转到设置页
    public void openSettings() {
        RouterManager.getInstance().buildFromString("/app/setting").navigation();
    }

    // 判断触摸点是否落在 EditText 区域之外
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges are strict. An EditText at (100,200) sized 300x50 counts a touch as inside
            // only when 100<x<400 and 200<y<250, so x=100 counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density is adapted after the parent setup runs.
        DisplayUtil.adaptDensity(this);
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
