/*
 * One page of learning history, with a doing-status flag and nullable level tags beside the
 * nullable date and course lists.
 */
package com.cyvonex.aistudy.history.data.dto

import androidx.annotation.Keep
import com.cyvonex.aistudy.course.data.dto.LevelTag

@Keep
data class RespLearningHistory(
    val doingStatus: Boolean,
    val moreEnable: Boolean,
    val pageNo: Int,
    val levelList: List<LevelTag>?,
    val dateList: List<DateNode>?,
    val courseList: List<LearningHistoryCourseNode>?
)
