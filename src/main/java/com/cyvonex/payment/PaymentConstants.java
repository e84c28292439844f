/*
 * Gathers the payment module's shared values in one holder: an activity request code, two channel
 * identifiers, result strings, error codes with their messages, a log tag and key names. Each
 * ERROR_CODE_ constant has an ERROR_MSG_ partner with the same suffix, for example
 * ERROR_CODE_NETWORK_ERROR (-1003) with ERROR_MSG_NETWORK_ERROR. The codes run from -1001 to
 * -1005, with -9999 kept for the unknown case. The private constructor leaves INSTANCE as the only
 * object of this class.
 */
package com.cyvonex.payment;

import org.jetbrains.annotations.NotNull;

/**
 * Constants for Ping++ Payment Integration
 */
public final class PaymentConstants {
    
    // Activity Request Codes
    public static final int REQUEST_CODE_PAYMENT = 1010;
    
    // Payment Channels
    @NotNull
    public static final String CHANNEL_WECHAT = "wx";
    /**
     * Channel identifiers are short lowercase strings and must match exactly, since Java string
     * comparison is case-sensitive.
     */
    @NotNull
    public static final String CHANNEL_ALIPAY = "alipay";
    
    // Payment Results
    @NotNull
    public static final String PAYMENT_SUCCESS = "success";
    @NotNull
    public static final String PAYMENT_FAILURE = "fail";
    /**
     * Kept separate from PAYMENT_USER_CANCEL; the two strings differ, so a check against one never
     * matches the other.
     */
    @NotNull
    public static final String PAYMENT_CANCEL = "cancel";
    @NotNull
    public static final String PAYMENT_INVALID = "invalid";
    @NotNull
    public static final String PAYMENT_UNKNOWN = "unknown";
    @NotNull
    public static final String PAYMENT_USER_CANCEL = "user_cancel";
    
    // Error Codes
    public static final int ERROR_CODE_INIT_FAILED = -1001;
    /**
     * Codes are negative and distinct, so none of them can be mistaken for another.
     */
    public static final int ERROR_CODE_INVALID_CHARGE = -1002;
    public static final int ERROR_CODE_NETWORK_ERROR = -1003;
    public static final int ERROR_CODE_CHANNEL_NOT_SUPPORTED = -1004;
    /**
     * Pairs with ERROR_MSG_USER_CANCEL; a cancel can thus also be reported through the error code
     * and message pair.
     */
    public static final int ERROR_CODE_USER_CANCEL = -1005;
    public static final int ERROR_CODE_UNKNOWN = -9999;
    
    // Error Messages
    @NotNull
    public static final String ERROR_MSG_INIT_FAILED = "Payment initialization failed";
    @NotNull
    public static final String ERROR_MSG_INVALID_CHARGE = "Invalid charge string";
    @NotNull
    public static final String ERROR_MSG_NETWORK_ERROR = "Network connection error";
    @NotNull
    public static final String ERROR_MSG_CHANNEL_NOT_SUPPORTED = "Payment channel not supported";
    @NotNull
    public static final String ERROR_MSG_USER_CANCEL = "User canceled the payment";
    @NotNull
    public static final String ERROR_MSG_UNKNOWN = "Unknown payment error";
    
    // Log Tags
    @NotNull
    public static final String LOG_TAG = "PingppPayment";
    
    // Keys
    @NotNull
    public static final String KEY_CHARGE_STRING = "charge_string";
    /**
     * Key names pair with the values above: the charge string, a result, an error code and its
     * message.
     */
    @NotNull
    public static final String KEY_PAYMENT_RESULT = "payment_result";
    @NotNull
    public static final String KEY_ERROR_CODE = "error_code";
    @NotNull
    public static final String KEY_ERROR_MESSAGE = "error_message";
    
    /**
     * Only instance; the private constructor blocks creating any other.
     */
    @NotNull
    public static final PaymentConstants INSTANCE = new PaymentConstants();
    
    private PaymentConstants() {
        // Private constructor to prevent instantiation
    }
}
