/*
 * Holds one lesson's course name, title, image URL, words and sentences; only the three text
 * fields may be null.
 */
package com.cyvonex.aistudy.gongteacher.data.bean

data class LessonData(
    val courseName: String?,
    val imageUrl: String?,
    val wordDataList: List<WordData>,
    val lessonTitle: String?,
    val sentenceDataList: List<SentenceData>,
)
