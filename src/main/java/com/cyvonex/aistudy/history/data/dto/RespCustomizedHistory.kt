/*
 * One page of customized-course history: page number, a more-pages flag, and nullable date and
 * course lists.
 */
package com.cyvonex.aistudy.history.data.dto

import androidx.annotation.Keep

@Keep
data class RespCustomizedHistory(
    val pageNo: Int,
    val moreEnable: Boolean,
    val dateList: List<DateNode>?,
    val courseList: List<CustomizedCourseNode>?,
)
