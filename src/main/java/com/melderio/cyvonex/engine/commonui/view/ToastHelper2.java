/*
 * Static helpers that show toasts at various positions, each using a custom white-text TextView.
 * From API 26 each call builds a fresh Toast and view, sets the text and gravity, passes the toast
 * to hookToastHandler and shows it. Below API 26 the calls share one Toast and one TextView held
 * in static fields, which ensureToast creates once; later calls reuse them. The static block looks
 * up by reflection the fields that hookToastHandler needs; if that fails they stay null and
 * hooking does nothing.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.SafeHandler;

import com.melderio.cyvonex.engine.commonui.R;

import java.lang.reflect.Field;

import app.util2.DisplayUtil;

/**
 * Toast的Helper类
 */
public class ToastHelper2 {

    /**
     * The shared toast and view for the pre-API-26 paths; once set, they are reused by every later
     * call.
     */
    public static TextView toastView;
    public static Toast toast;
    public static Field tnField;
    public static Field handlerField;

    private ToastHelper2() {
    }

    static {
        try {
            // mTN is looked up as a declared field of Toast, and mHandler as a declared field of
            // mTN's type; both are made accessible for hookToastHandler.
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new view on each call from the application context, with 14dp white text, centered
     * horizontally, 20dp/13dp padding and the standard toast background; createRoundToastView
     * differs only in its background drawable.
     */
    public static TextView createToastView(Context context) {
        TextView textView = new TextView(context.getApplicationContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setBackgroundResource(R.drawable.common_ui_toast_bg);
        textView.setPadding(DisplayUtil.dpToPx(context, 20),
                DisplayUtil.dpToPx(context, 13),
                DisplayUtil.dpToPx(context, 20),
                DisplayUtil.dpToPx(context, 13));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        return textView;
    }


    public static TextView createRoundToastView(Context context) {
        TextView textView = new TextView(context.getApplicationContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setBackgroundResource(R.drawable.common_ui_round_toast_bg);
        textView.setPadding(DisplayUtil.dpToPx(context, 20),
                DisplayUtil.dpToPx(context, 13),
                DisplayUtil.dpToPx(context, 20),
                DisplayUtil.dpToPx(context, 13));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        return textView;
    }

    /**
     * Same styling as createToastView, but the result is stored in the shared toastView field
     * instead of being returned.
     */
    public static void initToastView(Context context) {
        toastView = new TextView(context.getApplicationContext());
        toastView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        toastView.setGravity(Gravity.CENTER_HORIZONTAL);
        toastView.setBackgroundResource(R.drawable.common_ui_toast_bg);
        toastView.setPadding(DisplayUtil.dpToPx(context, 20),
                DisplayUtil.dpToPx(context, 13),
                DisplayUtil.dpToPx(context, 20),
                DisplayUtil.dpToPx(context, 13));
        toastView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    public static void ensureToast(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Creates the pair only when both fields are empty; the makeText text is only a
        // placeholder, since setView swaps in the shared TextView.
        if (toast == null && toastView == null) {
            toast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT);
            initToastView(context);
            toast.setView(toastView);
        }
    }

    // 用包装后的Handler替换Toast内部的mHandler
    public static void hookToastHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            // Wraps the handler only when it is not already a SafeHandler, so repeated calls on
            // the same toast do not nest wrappers; any reflection failure leaves the toast
            // unchanged.
            if (!(preHandler instanceof SafeHandler)) {
                handlerField.set(tn, new SafeHandler(preHandler));
            }
        } catch (Exception e) {
        }
    }

    public static void showBottomToast(Context context, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            TextView tvToast = createToastView(context);
            toast.setView(tvToast);
            tvToast.setText(text);
            // On newer platforms the toast sits 198dp above the bottom edge; the older
            // shared-toast path centers it instead.
            toast.setGravity(Gravity.BOTTOM, 0, DisplayUtil.dpToPx(context, 198));
            hookToastHandler(toast);
            toast.show();
        } else {
            try {
                ensureToast(context);
            } catch (IllegalStateException e) {
            }
            // Uses the shared toast and view, so the text and gravity set here overwrite whatever
            // the previous call set.
            toastView.setText(text);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showToast(Context context, String text) {
        showToastWithDuration(context, text, false);
    }

    public static void showToastWithDuration(Context context, String text, boolean isLongTime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isLongTime selects LENGTH_LONG here; the older path always uses the shared toast's
            // LENGTH_SHORT.
            Toast toast = Toast.makeText(context.getApplicationContext(), "", isLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            TextView tvToast = createToastView(context);
            toast.setView(tvToast);
            tvToast.setText(text);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
            hookToastHandler(toast);
            toast.show();
        } else {
            try {
                ensureToast(context);
            } catch (IllegalStateException e) {
            }
            toastView.setText(text);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showDefaultGravityToast(Context context, String text) {
        // No gravity is set here: new toasts use the system default position, while the shared
        // pre-API-26 toast keeps the gravity of the last call that set one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            TextView tvToast = createToastView(context);
            toast.setView(tvToast);
            tvToast.setText(text);
            hookToastHandler(toast);
            toast.show();
        } else {
            try {
                ensureToast(context);
            } catch (IllegalStateException e) {
            }
            toastView.setText(text);
            hookToastHandler(toast);
            toast.show();
        }
    }

    public static void showTopToast(Context context, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            TextView tvToast = createRoundToastView(context);
            toast.setView(tvToast);
            tvToast.setText(text);
            // Uses the round background and sits 82dp below the top edge on both paths.
            toast.setGravity(Gravity.TOP, 0, DisplayUtil.dpToPx(context, 82));
            hookToastHandler(toast);
            toast.show();
        } else {
            try {
                ensureToast(context);
            } catch (IllegalStateException e) {
            }
            toastView.setText(text);
            toast.setGravity(Gravity.TOP, 0, DisplayUtil.dpToPx(context, 82));
            toast.show();
        }
    }
}
