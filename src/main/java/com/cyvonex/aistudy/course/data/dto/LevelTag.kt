/*
 * Describes a course level and maps its level code to an ARGB color int, using DEFAULT_COLOR when
 * the code is null or not in the map.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class LevelTag(
    val levelName: String?,
    val levelCode: String?,
) {
    fun toColorInt(): Int {
        val code = levelCode
        return if (code != null) {
            // An unlisted code such as "OTHER" misses the map and gets DEFAULT_COLOR, which is the
            // same value as ALL.
            levelTagColorMap[code] ?: DEFAULT_COLOR
        } else {
            DEFAULT_COLOR
        }
    }

    companion object {
        /**
         * toInt() keeps the low 32 bits of the Long literal, so the result is a negative Int in
         * ARGB layout, as Android color ints use.
         */
        const val DEFAULT_COLOR = 0xFFFF834E.toInt()
        private val levelTagColorMap = mapOf(
            "ALL" to 0xFFFF834E.toInt(),
            "EXCLUSIVE_PREP" to 0xFFFFBF1A.toInt(),
            "SCHOOL_SYNC" to 0xFF00D1A9.toInt(),
            "EXAM_PREP" to 0xFF5D75FF.toInt(),
            "EXTRA_CURRICULAR" to 0xFF00BCFC.toInt(),
            "EXPERT_GUIDE" to 0xFF7937FF.toInt(),
        )
    }
}
