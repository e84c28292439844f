/*
 * Wraps one nullable, mutable gift count, carried inside HomeGiftBean.
 */
package com.cyvonex.aistudy.home.bean

import androidx.annotation.Keep

@Keep
data class GiftContent(
    // 体验券数量
    var giftNumber: Int?
)
