/*
 * Carries message content with a lessonId and a chatId, all three non-null strings.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ExpertChatRequest(
    val content: String,
    val lessonId: String,
    val chatId: String
)
