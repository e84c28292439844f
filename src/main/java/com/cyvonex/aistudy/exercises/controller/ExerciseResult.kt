/*
 * Holds one recorded answer: question id, correctness, chosen answer and submission time in
 * milliseconds.
 */
package com.cyvonex.aistudy.exercises.controller

data class ExerciseResult(
    val questionId: String,
    val isCorrect: Boolean,
    val selectedAnswer: String?,
    val timestamp: Long
)
