/*
 * Describes one answer choice; content is the only var, so it alone can be reassigned after
 * construction.
 */
package com.cyvonex.aistudy.exercises.bean

data class Option(
    val collectFlag: Boolean,
    var content: String?,
    val dataId: Int,
    val dataType: String?,
    val imageUrl: String?,
    val option: String?
)
