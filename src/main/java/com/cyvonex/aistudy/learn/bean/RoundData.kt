/*
 * Groups nullable texts, an image URL and an avatar with nullable lists of SentenceData and
 * WordData; no field has a default.
 */
package com.cyvonex.aistudy.learn.bean

import androidx.annotation.Keep

@Keep
data class RoundData(
    var cohesiveSentence:String?,
    var imageUrl:String?,
    var dinoText:String?,
    var endCohesiveSentence:String?,
    var avatar: String?,
    var sentenceDataList:List<SentenceData>?,
    var wordDataList: List<WordData>?
)
