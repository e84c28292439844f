/*
 * Recursive purpose-level node: childLevels holds more nodes or is null, and levelLogo may be
 * omitted.
 */
package com.cyvonex.aistudy.home.bean

import androidx.annotation.Keep

@Keep
data class PurposeData(
    val levelCode: String,
    val levelText: String,
    val childLevels: List<PurposeData>?,
    val levelLogo: String? = "",
    val defaultChooseCode: String
)
