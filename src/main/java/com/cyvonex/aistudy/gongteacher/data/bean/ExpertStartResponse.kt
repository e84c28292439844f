/*
 * Holds only non-null fields: from, content, avatar, recommendReply list, LessonData, messageId,
 * chatId and jumpUrl.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ExpertStartResponse(
    val from: String,
    val content: String,
    val avatar: String,
    val recommendReply: List<String>,
    val lessonData: LessonData,
    val messageId: String,
    val chatId: String,
    val jumpUrl: String
)
