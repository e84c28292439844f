/*
 * Holds the display data for one course in a learning-history list; every field but courseStatus
 * and progress is nullable, so the UI must handle missing values.
 */
package com.cyvonex.aistudy.history.data

import androidx.annotation.Keep
import com.cyvonex.aistudy.course.data.dto.CourseTag
import com.cyvonex.aistudy.course.data.dto.LearnStatus
import com.cyvonex.aistudy.course.data.dto.LevelTag

@Keep
data class HistoryCourseUiModel(
    val courseSn: String?,
    val courseName: String?,
    val courseImg: String?,
    val learnStatus: LearnStatus?,
    val courseStatus: Int,
    val progress: Int,
    val specialLevelTag: LevelTag?,
    val courseTags: List<CourseTag>?
)
