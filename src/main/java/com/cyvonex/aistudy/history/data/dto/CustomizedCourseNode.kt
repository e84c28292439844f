/*
 * Holds one customized course record: its sn, name, image, generation status and time, and tags,
 * all of which may be null.
 */
package com.cyvonex.aistudy.history.data.dto

import androidx.annotation.Keep
import com.cyvonex.aistudy.course.data.dto.CourseTag
import com.cyvonex.aistudy.course.data.dto.GenerateStatus

@Keep
data class CustomizedCourseNode(
    val courseSn : String?,
    val courseName : String?,
    val courseImg : String?,
    val generateStatus : GenerateStatus?,
    val generateTime : String?,
    val courseTags : List<CourseTag>?
)
