/*
 * Signals an HTTP-level failure with a code and error text. The error text is passed as both the
 * message and the local message, so code 404 with Not Found gives the message code:404 Not
 * Found:Not Found.
 */
package com.melderio.cyvonex.engine.network.exception;

import org.jetbrains.annotations.Nullable;

public final class VKHttpException extends VKNetworkException{

    private final int code;
    @Nullable
    private final String error;

    public VKHttpException(int code, @Nullable String error) {
        super(code, error, error);
        this.code = code;
        this.error = error;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Nullable
    public final String getError() {
        return error;
    }
}
