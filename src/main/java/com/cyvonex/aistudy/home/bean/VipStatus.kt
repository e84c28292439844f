/*
 * Data holder pairing a VIP flag with a jump URL, marked @Keep.
 */
package com.cyvonex.aistudy.home.bean

import androidx.annotation.Keep

@Keep
data class VipStatus(
    val isVip: Boolean,
    val jumpUrl: String,
)
