// Stand-in for the GSYVideoPlayer library as this app ships it (repackaged, with this part moved
// to the package below; no build of it is served). Only what the app calls, written from the
// app's calls; playback goes through the platform MediaPlayer.
package callback;

import com.cyvonex.vipenglish.gsyvideoplayer.listener.VideoAllCallBack;

/** A VideoAllCallBack that does nothing, for overriding only the events wanted. */
public class EmptyCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
