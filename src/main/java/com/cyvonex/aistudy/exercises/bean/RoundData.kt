/*
 * Holds a round's exercise list, two cohesive sentences and an image link, and any of them may be
 * null.
 */
package com.cyvonex.aistudy.exercises.bean

data class RoundData(
    val exerciseDataList: List<ExerciseData>?,
    val cohesiveSentence: String?,
    val endCohesiveSentence: String?,
    val imageUrl: String?
)
