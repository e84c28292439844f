/*
 * Holds a sentence pattern with its sentence type and translation, all non-null strings.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class SentenceData(
    val sentenceType: String,
    val sentencePattern: String,
    val translation: String,
)
