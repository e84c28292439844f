// Stand-in for BlurTarget of Dimezis BlurView 3.x (eightbitlab.com.blurview), which is not served.
// The library blurs what this container draws; here it is a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {
    public BlurTarget(Context context) {
        this(context, null);
    }

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
