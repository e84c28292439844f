package com.cyvonex.aistudy.history.data.dto

import androidx.annotation.Keep
import com.cyvonex.aistudy.course.data.dto.CourseTag
import com.cyvonex.aistudy.course.data.dto.LevelTag

/**
 * Holds one course from the learning history, with its display fields, learn status and tags;
 * progress and courseStatus are non-null ints, and every other field may be null.
 */
@Keep
data class LearningHistoryCourseNode(
    val courseImg : String?,
    val courseName : String?,
    val courseSn : String?,
    val learnStatus : String?,
    val progress : Int,
    val courseStatus : Int,
    val specialLevelTag: LevelTag?,
    val courseTags : List<CourseTag>?
)
