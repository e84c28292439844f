package cn.com.cyvonex.media.callback;

/** Buffering progress of a player, and the start and end of each stall. */
public interface BufferingUpdateListener {
    void onUpdate(int percent);

    void onBufferStart();

    void onBufferEnd();

    /** The source could not be read while buffering. */
    void onError();
}
