package com.cyvonex.payment;

import org.jetbrains.annotations.Nullable;

/**
 * Simplified callback interface for payment events
 */
public interface SimplePaymentCallback {
    /**
     * Called when payment result is received
     * @param success true for successful payment, false for failure
     * @param result Additional result data (optional, can be null)
     */
    void onPaymentComplete(boolean success, @Nullable Object result);
}
