/*
 * Holds lessonId (default 0), plus chatId and content (default null).
 */
package com.melderio.cyvonex.engine.business.record.bean

import androidx.annotation.Keep

@Keep
data class ChatRequestBean(
    var lessonId:Int = 0,
    var chatId:String ?= null,
    var content:String ?= null,
)
