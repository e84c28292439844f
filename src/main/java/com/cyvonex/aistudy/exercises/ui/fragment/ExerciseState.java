/*
 * Lists the lifecycle states an exercise can be in (idle, started, paused, completed or failed)
 * and keeps a cached EnumEntries list of them.
 */
package com.cyvonex.aistudy.exercises.ui.fragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExerciseState {
    IDLE,
    STARTED,
    PAUSED,
    COMPLETED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ExerciseState> getEntries() {
        return $ENTRIES;
    }
}
