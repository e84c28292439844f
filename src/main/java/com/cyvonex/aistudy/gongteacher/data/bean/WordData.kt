/*
 * Holds a word with its translation and posType value, all non-null strings.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class WordData(
    val word: String,
    val translation: String,
    val posType: String,
)
