/*
 * Wraps one ChatMessage as a GongChatItem whose type defaults to 2 and is passed to the parent.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ChatItem(
    override val type: Int = 2,
    val chatContent: ChatMessage
) : GongChatItem(type)
