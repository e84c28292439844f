/*
 * Carries a single messageId string as the whole chat-history request body.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ChatHistoryRequest(
    val messageId: String
)
