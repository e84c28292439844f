/*
 * Lists the two course purchase types and exposes them as a Kotlin EnumEntries list.
 */
package com.cyvonex.aistudy.course.data.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 课程购买类型
 */
@Keep
public enum PurchaseType {
    CMS, EXPERT;

    /**
     * Built once when the class loads, so getEntries avoids the array copy that values() makes on
     * each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PurchaseType> getEntries() {
        return $ENTRIES;
    }
}
