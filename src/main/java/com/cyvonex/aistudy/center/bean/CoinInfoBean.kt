/*
 * Holds a coin count, toast text and jump URLs, all nullable and kept by @Keep.
 */
package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep

@Keep
data class CoinInfoBean(
    val coinCount: Int?,
    val toastText: String?,
    val customizedJumpUrl: String?,
    val jumpUrl: String?,
    val customizedRecordJumUrl: String?
)
