/*
 * Keeps a learning status code and an optional pending notice in static fields. Each is meant to
 * be read once through a take method that resets it.
 */
package com.melderio.cyvonex.engine.business.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LearnStatusHolder {

    @NotNull
    public static final LearnStatusHolder INSTANCE;
    public static final int LEARN_STATUS_HALF = 10;
    public static final int LEARN_STATUS_NONE = 0;
    public static final int LEARN_STATUS_OVER = 20;

    /**
     * Accepts any int. 0 matches LEARN_STATUS_NONE, which is also the value takeLearnStatus resets
     * to.
     */
    public static int learnStatus;
    @Nullable
    public static String pendingNotice;

    @Nullable
    public static String takePendingNotice() {
        // Read-and-clear: a second call returns null until a new notice is set.
        String _pendingNotice = pendingNotice;
        pendingNotice = null;
        return _pendingNotice;
    }

    public final int takeLearnStatus() {
        int _learnStatus = learnStatus;
        learnStatus = 0;
        return _learnStatus;
    }

    public final void setPendingNotice(@Nullable String notice) {
        pendingNotice = notice;
    }

    /**
     * Setting a status discards any pending notice, so a notice only survives if it is set after
     * the status.
     */
    public static void setLearnStatus(int status) {
        pendingNotice = null;
        learnStatus = status;
    }

    private LearnStatusHolder() {
    }

    static {
        INSTANCE = new LearnStatusHolder();
    }
}
