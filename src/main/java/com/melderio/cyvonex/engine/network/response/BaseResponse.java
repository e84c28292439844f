package com.melderio.cyvonex.engine.network.response;

/** The server's envelope: a business code (200 is success), messages and the payload. */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private String localMsg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public T getData() {
        return data;
    }
}
