/*
 * Holds one word's lesson data parsed from JSON, keeping each nullable raw field and exposing a
 * non-null view of it.
 */
package com.cyvonex.aistudy.learn.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WordData(
    var imageUrl: String?, // 单词配图URL
    var wordId: Int, // 单词ID
    var id: Int,

    @SerializedName("posType") var rawPosType: String?, // 词性
    @SerializedName("translation") var rawTranslation: String?, // 中文释义
    @SerializedName("word") var rawWord: String?,       // 单词内容
    @SerializedName("sentence") val rawSentence: String? // 英文例句
) {
    /**
     * Each of these getters returns an empty string when its raw field is null, so callers never
     * handle null.
     */
    val posType: String
        get() = rawPosType ?: ""

    val translation: String
        get() = rawTranslation ?: ""

    val word: String
        get() = rawWord ?: ""

    val sentence: String
        get() = rawSentence ?: ""
}
