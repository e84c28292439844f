/*
 * Holds whether a check succeeded and an optional error message.
 */
package com.melderio.cyvonex.engine.business.bean

data class CheckResultBean (
    val success: Boolean,
    val errorMsg: String?,
)
