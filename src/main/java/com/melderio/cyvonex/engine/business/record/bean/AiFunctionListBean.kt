/*
 * Holds one function item's text, visibility, type and player status.
 */
package com.melderio.cyvonex.engine.business.record.bean

import androidx.annotation.Keep

@Keep
data class AiFunctionListBean(
    var content:String ?= "",
    var visible:Boolean ?= false,
    var funType:Int = -1,
    var playerStatus:Int = 0,
    )
