/*
 * Lists the four course generation states and exposes them as a Kotlin EnumEntries list.
 */
package com.cyvonex.aistudy.course.data.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 课程生成状态
 */
@Keep
public enum GenerateStatus {
    TODO, DOING, DONE, FAIL;

    /**
     * Built once when the class loads, so getEntries avoids the array copy that values() makes on
     * each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GenerateStatus> getEntries() {
        return $ENTRIES;
    }
}
