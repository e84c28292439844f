/*
 * Pairs a purchase type with an optional URL to open for it.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class PurchaseInfo(
    val type: PurchaseType,
    val jumpUrl: String?,
)
