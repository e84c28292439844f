/*
 * Recursive level tree node with a code, display text and optional child levels, all null by
 * default.
 */
package com.melderio.cyvonex.engine.account.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LevelData(
    var levelCode: String? = null,
    var levelText: String? = null,
    var childLevels: List<LevelData>? = null,
) : Serializable
