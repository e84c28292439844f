/*
 * An IOException that carries an integer code, a nullable message and a nullable local message,
 * each exposed through its own getter.
 */
package com.melderio.cyvonex.engine.network.exception;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

public class VKNetworkException  extends IOException {

    private final int code;

    @Nullable
    private final String msg;

    @Nullable
    private final String localMsg;

    public VKNetworkException(int code, @Nullable String msg, @Nullable String localMsg) {
        // The composed message embeds null parts as the text null; for example, code 5 with msg x
        // and a null localMsg gives code:5 x:null.
        super("code:"+code+" "+msg+":"+localMsg);
        this.code = code;
        this.msg = msg;
        this.localMsg = localMsg;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public final String getLocalMsg() {
        return localMsg;
    }

    @Nullable
    public final String getMsg() {
        return msg;
    }
}
