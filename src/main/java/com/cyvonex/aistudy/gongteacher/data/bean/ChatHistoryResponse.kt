/*
 * Bundles a list of ChatMessage entries with a messageId and the moreEnable flag.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ChatHistoryResponse(
    val moreEnable: Boolean,
    val chatMessageList: List<ChatMessage>,
    val messageId: String
)
