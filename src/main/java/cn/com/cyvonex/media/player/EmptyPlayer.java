/*
 * A MultiVideoPlayer with the empty layout that never shows the Wi-Fi prompt and blocks fullscreen
 * touch gestures from seeking or changing volume or brightness.
 */
package cn.com.cyvonex.media.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.cyvonex.media.R;

public class EmptyPlayer extends MultiVideoPlayer {

    public static final String TAG = "EmptyPlayer";
    private int mRadius; // 圆角半径

    public EmptyPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyPlayer(Context context) {
        super(context);
    }

    public EmptyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_empty;
    }

    @Override
    public boolean ignoreWifiDialog() {
        // Returning true makes the player skip the non-Wi-Fi confirmation.
        return true;
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first, and the three flags are cleared afterwards, so whatever
        // gesture it chose is cancelled.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }
}
