package com.melderio.cyvonex.engine.network.response;

/** The business code and messages of a response, read before its payload. */
public class ErrorEntity {
    private int code;
    private String msg;
    private String localMsg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getLocalMsg() {
        return localMsg;
    }
}
