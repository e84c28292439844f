/*
 * Flags whether a guide entry is shown, with an optional jump URL and toast text.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class ExpertGuideNode(
    val isShow: Boolean = false,
    val jumpUrl: String? = null,
    val toastText: String? = null,
)
