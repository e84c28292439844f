package com.cyvonex.aistudy.exercises.factory

/**
 * 不支持的练习类型
 */
class UnsupportedExerciseTypeException(message: String) : Exception(message)
