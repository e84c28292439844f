/*
 * Holds one learning record: a count, type, content text and icon string.
 */
package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep

@Keep
data class LearnRecordsBean(
    val number: Int?,
    val type: String?,
    val content: String?,
    val recordIcon: String?
)
