/*
 * One message's content, dataId and role, with no defaults, so all required.
 */
package com.melderio.cyvonex.engine.business.record.bean

import androidx.annotation.Keep

@Keep
data class ChatMessage(
    var content: String?,
    var dataId: Int?,
    var role: String?,
)
