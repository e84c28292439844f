/*
 * Holds one course entry with its tags, and @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.cyvonex.aistudy.course.bean

import androidx.annotation.Keep
import com.cyvonex.aistudy.course.data.dto.CourseTag

    @Keep
    data class CourseItem(
    var courseSn: String,
    var courseName: String,
    var jumpUrl: String,
    var courseImg: String,
    var learnStatus: String,
    var courseTags: List<CourseTag>,
    val isLock: Boolean
)
