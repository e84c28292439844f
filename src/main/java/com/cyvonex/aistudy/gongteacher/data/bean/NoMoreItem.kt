/*
 * GongChatItem whose type defaults to 5 and that carries no other data.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class NoMoreItem(
    override val type: Int = 5,
) : GongChatItem(type)
