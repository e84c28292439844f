/*
 * Process-wide holder for the most recent key, tag and source strings. The values live in static
 * fields, so the INSTANCE accessors and direct field access share the same state. A new value
 * simply replaces the old one, and nothing synchronizes access across threads.
 */
package com.melderio.cyvonex.engine.business.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LastValueHolder {
    /**
     * All three fields start null and stay null until set.
     */
    public static @Nullable
    String lastKey;
    public static @Nullable
    String lastTag;
    public static @Nullable
    String lastSource;

    @NotNull
    public static final LastValueHolder INSTANCE = new LastValueHolder();

    private LastValueHolder() {
    }

    public final @Nullable String getLastKey() {
        return lastKey;
    }

    public final @Nullable String getLastTag() {
        return lastTag;
    }

    public final @Nullable String getLastSource() {
        return lastSource;
    }

    public final void setLastKey(@Nullable String lastKey) {
        LastValueHolder.lastKey = lastKey;
    }

    public final void setLastTag(@Nullable String lastTag) {
        LastValueHolder.lastTag = lastTag;
    }

    public final void setLastSource(@Nullable String lastSource) {
        LastValueHolder.lastSource = lastSource;
    }
}
