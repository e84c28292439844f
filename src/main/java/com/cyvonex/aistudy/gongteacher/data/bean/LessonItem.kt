package com.cyvonex.aistudy.gongteacher.data.bean

/**
 * 课程图片
 */
data class LessonItem(
    override val type: Int = 1,
    val courseName: String?,
    val lessonTitle: String?,
    val imageUrl: String?,
    val wordDataList: List<WordData>,
    val sentenceDataList: List<SentenceData>,
) : GongChatItem(type)
