/*
 * Carries an event of a given Type with an optional untyped payload; data defaults to null, and
 * both fields can be reassigned.
 */
package com.cyvonex.aistudy.exercises.bean

data class ExercisesEvent(var type: Type, var data: Any? = null)
