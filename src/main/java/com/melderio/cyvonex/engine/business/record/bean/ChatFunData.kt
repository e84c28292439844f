/*
 * Holds msgType, translation and content, each null by default.
 */
package com.melderio.cyvonex.engine.business.record.bean

import androidx.annotation.Keep

@Keep
data class ChatFunData(
    var msgType: String? = null,
    var translation:String ?= null,
    var content:String ?= null,
)
