/*
 * Holds a student's profile fields plus VIP status; every field has a default, so it can be built
 * with no arguments.
 */
package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * sex and age default to 0 rather than null.
 */
@Keep
data class StudentInfoBean(
    var userId: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var userName: String? = null,
    var userType: String? = null,
    var birthday: String? = null,
    var grade: String? = null,
    var purposes: String? = null,
    var sex: Int = 0,
    var age: Int = 0,
    var vipInfo: VipInfoBean? = null
) : Serializable
