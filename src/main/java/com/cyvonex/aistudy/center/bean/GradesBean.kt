/*
 * Holds one grade type with its content text; either may be null.
 */
package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep

@Keep
data class GradesBean(
    val gradeType: String?,
    val content: String?
)
