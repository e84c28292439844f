package cn.com.cyvonex.media.callback;

/** The player has its source ready to play. */
public interface PreparedListener {
    void onPrepared();
}
