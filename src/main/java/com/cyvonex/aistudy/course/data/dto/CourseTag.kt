/*
 * Describes a course tag and derives a star count, but only for tags whose type is STAR.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class CourseTag(
    val tagName: String?,
    val tagType: String?,
    val tagValue: String?
){
    val starCount: Int
        get() = if (tagType == "STAR") {
            try {
                // "3L" gives 3, text that cannot be parsed falls into the catch and gives 0, and
                // non-STAR tags give -1.
                tagValue?.replace("L", "")?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
        } else {
            -1
        }
}
