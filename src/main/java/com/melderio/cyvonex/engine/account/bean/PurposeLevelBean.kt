/*
 * Serializable purpose group: display text plus a list of LevelData trees, both nullable.
 */
package com.melderio.cyvonex.engine.account.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PurposeLevelBean(
    var purposeText: String?,
    var purposesData: List<LevelData>?,
) : Serializable
