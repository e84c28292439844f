/*
 * Bundles courseList, guideTextList, nullable purchaseInfo, moreEnable and pageNo; @Keep shields
 * it from code shrinking.
 */
package com.cyvonex.aistudy.course.bean

import androidx.annotation.Keep

import com.cyvonex.aistudy.course.data.dto.PurchaseInfo

@Keep
data class CourseItemBean(
    val purchaseInfo: PurchaseInfo?,
    var courseList: MutableList<CourseItem>,
    var guideTextList: MutableList<String>,
    var moreEnable: Boolean,
    var pageNo: Int
)
