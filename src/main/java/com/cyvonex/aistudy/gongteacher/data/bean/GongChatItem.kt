/*
 * Sealed base class whose subclasses, such as ChatItem, each supply an overridable integer type.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

sealed class GongChatItem(
    open val type: Int
)
