/*
 * Holds an account's login data and its list of students, each a StudentInfoBean; every field
 * defaults to null.
 */
package com.melderio.cyvonex.engine.account.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserInfoBean(
    var userId: String? = null,
    var phone: String? = null,
    var userType: String? = null,
    var userToken: String? = null,
    var vipInfo: VipInfoBean? = null,
    var students: List<StudentInfoBean>? = null
) : Serializable
