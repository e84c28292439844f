package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep

/**
 * 学生信息，vip信息等
 */
@Keep
data class PersonalCenterInfoBean(
    val student: StudentInfoBean?,
    val vipInfo: VipInfoBean?,
    val coinInfo: CoinInfoBean?,
    val expertCourse: ExpertCourseBean?,
    val learnRecords: List<LearnRecordsBean>?
)
