package com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.model;

import androidx.annotation.Keep;

/**
 * The ISCP platform's reply: code 0 means success, with the payload in data; any other code comes
 * with a message.
 */
@Keep
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }
    public T getData() {
        return data;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setData(T data) {
        this.data = data;
    }
}
