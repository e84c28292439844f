/*
 * Holds VIP status, its expiry date text and a jump URL.
 */
package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so it can nest inside the Serializable StudentInfoBean.
 */
@Keep
data class VipInfoBean(
    //是否为vip
    var isVip: Boolean,
    //超期时间
    var validUntilDate: String?,
    var jumpUrl: String?
) : Serializable
