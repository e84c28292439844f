/*
 * Course entry with a lock flag, a jump URL, texts and grades, all nullable.
 */
package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep

@Keep
data class ExpertCourseBean(
    val isLock: Boolean?,
    val jumpUrl: String?,
    val gradeType: String?,
    val content: String?,
    val subtitle: String?,
    val grades: List<GradesBean>?
)
