// Stand-in for ShapeBlurView (net.center.blurview, GitHub centerzx/ShapeBlurView), which is not
// served. No blur: the view is a plain frosted panel, a translucent white fill over what lies
// behind it, so the layouts that use it show and lay out as usual.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private static final int FROST = Color.argb(0x66, 0xFF, 0xFF, 0xFF);

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(FROST);
    }
}
