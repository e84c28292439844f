/*
 * Pairs a lesson id with its round type, LessonRound list and RoundData, and every field except
 * lessonId may be null.
 */
package com.cyvonex.aistudy.exercises.bean

import com.cyvonex.aistudy.learn.bean.LessonRound

data class ExercisesBean(
    val lessonId: Int,
    val roundType: String?,
    val lessonRoundList: List<LessonRound>?,
    val roundData: RoundData?,
)
