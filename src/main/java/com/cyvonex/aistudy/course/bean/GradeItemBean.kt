/*
 * One grade level's code, text and nullable logo, plus isSelected and isLabel flags defaulting
 * false.
 */
package com.cyvonex.aistudy.course.bean

data class GradeItemBean(
    var levelCode: String = "",
    var levelText: String = "",
    var isSelected: Boolean = false,
    var levelLogo: String? = "",
    var isLabel: Boolean = false
)
