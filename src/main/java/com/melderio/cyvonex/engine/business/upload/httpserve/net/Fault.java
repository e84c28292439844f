/*
 * Unchecked exception that pairs a message with an integer error code, so failures can travel
 * through callbacks or streams without throws declarations.
 */
package com.melderio.cyvonex.engine.business.upload.httpserve.net;

/**
 * 网络异常
 */
public class Fault extends RuntimeException {
    private int errorCode;

    public Fault(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
