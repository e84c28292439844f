/*
 * Recursive grade tree in which each level may hold child levels.
 */
package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep

@Keep
data class EditGradesBean(
    val levelCode: String?,
    val levelText: String?,
    val childLevels: List<EditGradesBean>?
)
