/*
 * Holds role and content strings; recommendReply defaults to null and sendStatus to 1.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ChatMessage(
    val role: String,
    val content: String,
    val recommendReply: List<String>? = null,
    val sendStatus: Int = 1
)
