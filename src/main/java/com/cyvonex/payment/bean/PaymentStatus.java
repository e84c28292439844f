/*
 * Lists the stages a payment moves through, from idle via requesting, paying and verifying to
 * success, failure or cancellation.
 */
package com.cyvonex.payment.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentStatus {
    IDLE,
    REQUESTING,
    PAYING,
    VERIFYING,
    SUCCESS,
    FAILED,
    CANCELLED;

    /**
     * Built once from values() when the enum loads, so getEntries returns this same shared list on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PaymentStatus> getEntries() {
        return $ENTRIES;
    }
}
