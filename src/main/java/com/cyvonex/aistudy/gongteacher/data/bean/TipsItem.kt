/*
 * GongChatItem whose type defaults to 7 and that carries one tips string.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class TipsItem(
    override val type: Int = 7,
    val tips: String,
) : GongChatItem(type)
