/*
 * Immutable holder of an expiring-item count, with nullable text and link fields.
 */
package com.melderio.cyvonex.engine.business.services.bean

import androidx.annotation.Keep

@Keep
data class InventoryExpiringInfo(val buttonText: String?,
                                 val expiringCount: Int,
                                 val expiringDesc: String?,
                                 val jumpUrl: String?)
