/*
 * Distinct integer codes naming kinds of chat items: lesson, chat, recommend, loading, no-more and
 * tips.
 */
package com.cyvonex.aistudy.gongteacher.data.bean;

public final class GongChatItemKt {
    public static final int TYPE_CHAT = 2;
    public static final int TYPE_LESSON = 1;
    public static final int TYPE_LOADING = 4;
    public static final int TYPE_NO_MORE = 5;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_TIPS = 7;
}
