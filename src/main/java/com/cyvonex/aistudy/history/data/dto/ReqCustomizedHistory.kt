package com.cyvonex.aistudy.history.data.dto

import androidx.annotation.Keep

/**
 * Request filter by year and month; when not given, paging starts at page 1 with ten items per
 * page.
 */
@Keep
data class ReqCustomizedHistory(
    val year : Int?,
    val month : Int?,
    val pageNo : Int = 1,
    val pageSize : Int = 10
)
