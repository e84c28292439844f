/*
 * Immutable snapshot of four integer counts plus an expiring-item summary, which may be null.
 */
package com.melderio.cyvonex.engine.business.services.bean

import androidx.annotation.Keep

@Keep
data class InventoryInfo(val lockedCount: Int,
                         val remainCount: Int,
                         val totalCount: Int,
                         val usedCount: Int,
                         val expiringSoon: InventoryExpiringInfo?)
