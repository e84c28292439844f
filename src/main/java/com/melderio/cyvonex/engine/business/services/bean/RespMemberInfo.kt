/*
 * Holds a nullable link beside an optional list of MemberInfo and an optional InventoryInfo.
 */
package com.melderio.cyvonex.engine.business.services.bean

import androidx.annotation.Keep

@Keep
data class RespMemberInfo(val jumpUrl: String?,
                          val memberInfo: List<MemberInfo>?,
                          val inventoryInfo: InventoryInfo?)
