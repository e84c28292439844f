/*
 * History query filters; the defaults give page 1, size 10, isDoing false and no level or date.
 */
package com.cyvonex.aistudy.history.data

import androidx.annotation.Keep

@Keep
data class HistoryQueryParams(
    val isDoing: Boolean? = false,
    val levelCode: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    val pageNo: Int = 1,
    val pageSize: Int = 10
)
