/*
 * Immutable record of five nullable strings, so callers must null-check each one before use.
 */
package com.melderio.cyvonex.engine.business.services.bean

import androidx.annotation.Keep

@Keep
data class MemberInfo(val endTime: String?,
                      val jumpUrl: String?,
                      val level: String?,
                      val memberStatus: String?,
                      val memberType: String?)
