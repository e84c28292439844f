/*
 * Pairs a nullable lessonId, RoundData and roundType with a nullable list of LessonRound entries.
 */
package com.cyvonex.aistudy.learn.bean

import androidx.annotation.Keep

@Keep
data class SentenceBean (
    var lessonId: Int?,
    var roundData:RoundData?,
    var roundType:String?,
    var lessonRoundList:List<LessonRound>?
)
