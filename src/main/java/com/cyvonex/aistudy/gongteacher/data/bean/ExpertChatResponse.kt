/*
 * Returns reply content with chatId and messageId plus a non-null list of recommendReply strings.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ExpertChatResponse(
    val content: String,
    val chatId: String,
    val messageId: String,
    val recommendReply: List<String>
)
