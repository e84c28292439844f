/*
 * Carries one boolean review status flag and no other fields.
 */
package com.melderio.cyvonex.engine.business.bean

data class ReviewStatusBean (

    val status: Boolean

)
