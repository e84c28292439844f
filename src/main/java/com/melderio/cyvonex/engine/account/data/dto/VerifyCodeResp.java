/*
 * Holds a verification-code response: a code, a message, an id and a local message, plus a nested
 * DataBean with a value, start and end times and an expired flag. It has plain getters and setters
 * only, and @Keep stops shrinking from renaming it.
 */
package com.melderio.cyvonex.engine.account.data.dto;

import androidx.annotation.Keep;

@Keep
public class VerifyCodeResp {
    private String code;
    private String msg;
    private DataBean data;
    private String id;
    private String localMsg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getLocalMsg() {
        return localMsg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalMsg(String localMsg) {
        this.localMsg = localMsg;
    }

    /**
     * Its fields are public as well as reachable through the accessors; nothing here checks
     * expired against the start and end times.
     */
    public static class DataBean {
        public long endTime;
        public long startTime;
        public boolean expired;
        public String value;

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
