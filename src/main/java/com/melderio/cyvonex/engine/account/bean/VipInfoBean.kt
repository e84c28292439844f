/*
 * Holds VIP status with a validity date string and a jump URL; both strings may be null.
 */
package com.melderio.cyvonex.engine.account.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VipInfoBean(
    var isVip: Boolean,
    var validUntilDate: String?,
    var jumpUrl: String?
) : Serializable
