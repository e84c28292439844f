/*
 * Holds one nullable Boolean, sucess, which has no default, so every constructor call must pass
 * it, even as null.
 */
package com.cyvonex.aistudy.learn.bean

import androidx.annotation.Keep

@Keep
data class LearnRoundBean(
    var sucess:Boolean?
)
