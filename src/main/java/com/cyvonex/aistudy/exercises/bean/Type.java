/*
 * Enumerates a single type constant, PLAY_LOTTIE, and exposes its constants as a cached Kotlin
 * EnumEntries list.
 */
package com.cyvonex.aistudy.exercises.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Type {
    PLAY_LOTTIE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Type> getEntries() {
        return $ENTRIES;
    }
}
