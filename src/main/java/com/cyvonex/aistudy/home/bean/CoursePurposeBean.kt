/*
 * Course-purpose data: an optional VIP status, a list of purpose entries, a level code and lines
 * of guide text.
 */
package com.cyvonex.aistudy.home.bean

import androidx.annotation.Keep

@Keep
data class CoursePurposeBean(
    val vipStatus: VipStatus?,
    val purposeData: List<PurposeData>,
    val levelCode: String,
    val guideTextList: List<String>,
)
