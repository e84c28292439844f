/*
 * Describes one round entry with four nullable strings and a select flag that defaults to false,
 * so callers may omit it.
 */
package com.cyvonex.aistudy.learn.bean

import androidx.annotation.Keep

@Keep
data class LessonRound (
    var roundIcon:String?,
    var roundType:String?,
    var learnStatus:String?,
    var jumpUrl:String?,
    var select:Boolean = false,
)
