package com.cyvonex.payment;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for payment events
 */
public interface PaymentCallback {
    
    /**
     * Called when payment succeeds
     * @param result The payment result
     */
    void onPaymentSuccess(@NotNull PaymentResult result);
    
    /**
     * Called when payment fails
     * @param errorCode The error code
     * @param errorMsg The error message describing the failure
     */
    void onPaymentFailure(int errorCode, @NotNull String errorMsg);
    
    /**
     * Called when the payment is canceled
     */
    void onPaymentCancel();
}
