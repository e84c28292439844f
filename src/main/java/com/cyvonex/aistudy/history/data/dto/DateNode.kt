package com.cyvonex.aistudy.history.data.dto

import androidx.annotation.Keep

/**
 * Pairs a year with its optional list of month numbers and an is-current flag.
 */
@Keep
data class DateNode(
    val isCurrent : Boolean,
    val year : Int,
    val monthList : List<Int>?
)
