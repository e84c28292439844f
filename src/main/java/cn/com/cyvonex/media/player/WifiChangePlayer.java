package cn.com.cyvonex.media.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.cyvonex.media.utils.NetChangeUtils;

/**
 * A player that asks before it streams over mobile data, at the start of each play and again when
 * the connection changes while playing (see NetChangeUtils).
 */
public class WifiChangePlayer extends BaseVKPlayer {

    private NetChangeUtils netChangeUtils;

    public WifiChangePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public WifiChangePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WifiChangePlayer(Context context) {
        super(context);
    }

    /** Players that return true never show the mobile-data prompt. */
    public boolean ignoreWifiDialog() {
        return false;
    }

    @Override
    public void startPlayLogic() {
        // One watcher per play, for the url being played. When the prompt is shown, playback waits
        // for it: its confirm button calls startPlayLogic again.
        if (netChangeUtils != null) {
            netChangeUtils.unregister();
        }
        netChangeUtils = new NetChangeUtils(getContext(), getUrl(), this);
        if (netChangeUtils.showWifiDialogIfNeeded()) {
            return;
        }
        netChangeUtils.register();
        super.startPlayLogic();
    }

    @Override
    public void release() {
        if (netChangeUtils != null) {
            netChangeUtils.unregister();
        }
        super.release();
    }
}
