/*
 * Pairs a required from string with a lessonId that may be null.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class ExpertStartRequest(
    val from: String,
    val lessonId: String?
)
