/*
 * Describes where opening a lesson leads; every field except lessonId may be null.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class RespLessonRoute(
    val lessonId: Long,
    val toastText: String?,
    val processType: String?,
    val jumpUrl: String?,
    val purchaseInfo: PurchaseInfo?,
)
