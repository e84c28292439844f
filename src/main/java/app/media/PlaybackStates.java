package app.media;

/**
 * States are plain ints compared by equality. DEFAULT (-1) and COMPLETE make every helper below
 * return false.
 */
public class PlaybackStates {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARE = 1;
    public static final int CURRENT_STATE_PLAYING = 2;

    /** 当前播放状态：暂停 */
    public static final int CURRENT_STATE_PAUSE = 5;

    public static final int CURRENT_STATE_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;


    public static final int CURRENT_STATE_DEFAULT = -1;

    public static boolean isPaused(int state) {
        return state == CURRENT_STATE_PAUSE;
    }

    /**
     * 是否处于初始化或播放中
     * 说明：CURRENT_STATE_PREPARE 表示播放器正在初始化，
     *       CURRENT_STATE_PLAYING 表示播放器正在播放
     * @param state 当前播放状态
     * @return true=处于初始化或播放中，false=不是
     */
    public static boolean isPreparingOrPlaying(int state) {
        return state == CURRENT_STATE_PREPARE
                || state == CURRENT_STATE_PLAYING;
    }

    /**
     * 是否处于正常或错误状态
     * 说明：CURRENT_STATE_NORMAL 表示播放器处于初始状态，
     *       CURRENT_STATE_ERROR 表示播放器处于错误状态
     * @param state 当前播放状态
     * @return true=处于正常或错误状态，false=不是
     */
    public static boolean isIdleOrError(int state) {
        // Idle and error are grouped together here.
        return state == CURRENT_STATE_NORMAL
                || state == CURRENT_STATE_ERROR;
    }
}
