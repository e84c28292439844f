package cn.com.cyvonex.media.callback;

/**
 * Hears every state a player passes through: 0 normal, 1 preparing, 2 playing, 3 buffering,
 * 5 paused, 6 finished, 7 error.
 */
public interface OnStateListener {
    void setState(int state);
}
