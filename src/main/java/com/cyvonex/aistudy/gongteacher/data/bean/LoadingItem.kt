/*
 * GongChatItem whose type defaults to 4 and that carries no other data.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class LoadingItem(
    override val type: Int = 4,
) : GongChatItem(type)
