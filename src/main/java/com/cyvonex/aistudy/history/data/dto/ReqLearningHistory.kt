package com.cyvonex.aistudy.history.data.dto

import androidx.annotation.Keep

/**
 * Request for learning history; each filter defaults to null, so it can be left out, and paging
 * defaults to page 1 with ten items.
 */
@Keep
data class ReqLearningHistory(
    val levelCode : String? = null,
    val doingStatus : Boolean? = null,
    val year : Int? = null,
    val month : Int? = null,
    val pageNo : Int = 1,
    val pageSize : Int = 10
)
