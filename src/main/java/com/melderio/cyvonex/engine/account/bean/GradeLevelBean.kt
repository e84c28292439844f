/*
 * Serializable grade entry pairing a nullable level code with its display text.
 */
package com.melderio.cyvonex.engine.account.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GradeLevelBean(
    var levelCode: String?,
    var levelText: String?,
) : Serializable
