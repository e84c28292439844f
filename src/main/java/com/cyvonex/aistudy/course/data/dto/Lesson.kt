/*
 * Describes one lesson: its id, image and title, lock, generation and learning states, and
 * progress.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class Lesson(
    val lessonId: Long,
    val lessonImg: String?,
    val lessonTitle: String?,
    val lockStatus: LockStatus?,
    val progress: Int,
    val generateStatus: GenerateStatus?,
    val learnStatus: LearnStatus?,
)
