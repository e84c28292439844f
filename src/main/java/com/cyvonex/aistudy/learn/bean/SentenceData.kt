/*
 * Holds one sentence's nullable id, a list of strings, a list of WordData, and its pattern, type
 * and translation strings.
 */
package com.cyvonex.aistudy.learn.bean

import androidx.annotation.Keep

@Keep
data class SentenceData(
    var id:Int?,
    var sentenceArray:List<String>?,
    var sentenceList:List<WordData>?,
    var sentencePattern: String?, //句型
    var sentenceType: String?, //句子类型
    var translation: String?, // 翻译
)
