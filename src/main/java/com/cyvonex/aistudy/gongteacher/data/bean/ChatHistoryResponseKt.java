/*
 * Shared constants for chat history: integer message delivery states (sending, success, failed)
 * and the role strings that mark who sent a message.
 */
package com.cyvonex.aistudy.gongteacher.data.bean;

import org.jetbrains.annotations.NotNull;

public final class ChatHistoryResponseKt {
    public static final int MESSAGE_STATUS_FAILED = 2;
    public static final int MESSAGE_STATUS_SENDING = 0;
    public static final int MESSAGE_STATUS_SUCCESS = 1;
    @NotNull
    public static final String ROLE_AI = "assistant";
    @NotNull
    public static final String ROLE_USER = "user";
}
