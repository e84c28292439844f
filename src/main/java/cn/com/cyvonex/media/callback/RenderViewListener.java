package cn.com.cyvonex.media.callback;

/** The laid-out size of the view a player renders into. */
public interface RenderViewListener {
    void onGetSize(int width, int height);
}
