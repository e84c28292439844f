package com.cyvonex.aistudy.course.bean

/**
 * desc : 根据对应级别获取数据
 */
data class CourseByLevelBean(
    var levelCode: String,
    var learnStatus: Boolean = true,
    var pageNo: Int
)
