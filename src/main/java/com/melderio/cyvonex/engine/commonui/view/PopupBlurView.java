/*
 * A ShapeBlurView that writes false into the parent's private mDifferentRoot field by reflection
 * each time it is attached, after the parent's own attach handling has run; if the lookup or the
 * write fails, the exception is ignored and the field keeps its value.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import net.center.blurview.ShapeBlurView;

/**
 * popup blur view
 */
public class PopupBlurView extends ShapeBlurView {

    public PopupBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 通过反射将父类的mDifferentRoot置为false
        try {
            Field field = ShapeBlurView.class.getDeclaredField("mDifferentRoot");
            field.setAccessible(true);
            field.set(this, false);
        } catch (Exception e) {
        }
    }
}
