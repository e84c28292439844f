/*
 * Holds one exercise item: its stem, media links, answer options and question identifiers, with
 * every field but dataId nullable.
 */
package com.cyvonex.aistudy.exercises.bean

data class ExerciseData(
    val dataId: Int,
    val dataType: String?,
    val imageUrl: String?,
    val audioUrl: String?,
    val options: List<Option>?,
    val questionId: String?,
    val questionType: String?,
    val stem: String?
)
