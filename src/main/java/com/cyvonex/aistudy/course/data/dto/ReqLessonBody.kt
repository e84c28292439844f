/*
 * Request body naming one lesson by courseSn and lessonId.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class ReqLessonBody(
    val courseSn: String,
    val lessonId: Long,
)
