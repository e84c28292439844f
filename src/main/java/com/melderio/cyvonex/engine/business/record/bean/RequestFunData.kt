/*
 * dataId is a Long here, unlike ChatBean's Int; msgType defaults empty.
 */
package com.melderio.cyvonex.engine.business.record.bean

import androidx.annotation.Keep

@Keep
data class RequestFunData(
    var dataId:Long ?= null,
    var msgType:String ?= "",
)
