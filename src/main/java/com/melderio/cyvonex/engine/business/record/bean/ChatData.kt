/*
 * Holds chatId, messages, dataType and dinoText; messages default to empty, dataType to NORMAL.
 */
package com.melderio.cyvonex.engine.business.record.bean

import androidx.annotation.Keep

@Keep
data class ChatData(
    var chatId : String? = null,   //会话ID
    var chatMessageList: List<ChatMessage>? = ArrayList<ChatMessage>(), //语音内容
    var dataType: String? = "NORMAL",
    var dinoText: String? = "", //恐龙的话
)
