/*
 * Request body for a lessons request, carrying only the courseSn.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class ReqLessonsBody(
    val courseSn: String,
)
