/*
 * Holds the success flag of a submit result, which may be null.
 */
package com.cyvonex.aistudy.center.bean

data class SubmitInfoBean(
    val success: Boolean?
)
