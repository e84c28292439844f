package com.melderio.cyvonex.engine.network.response;

/** The server's envelope: the business code and messages of ErrorEntity, and the payload. */
public class BaseResponse<T> extends ErrorEntity {
    private T data;

    public T getData() {
        return data;
    }
}
