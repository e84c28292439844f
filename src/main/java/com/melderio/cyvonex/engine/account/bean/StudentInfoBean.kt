/*
 * Holds one student's profile; text fields default to null, and sex and age default to zero.
 */
package com.melderio.cyvonex.engine.account.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization of an instance also needs every non-null nested bean to be Serializable.
 */
@Keep
data class StudentInfoBean(
    var stuId: String? = null,//学生id
    var avatar: String? = null,//头像
    var name: String? = null,//姓名
    var birthday: String? = null,
    var grade: String? = null,//年级
    var purposes: String? = null, //学习目标
    var sex: Int = 0,
    var age: Int = 0,
    var gradeLevel: GradeLevelBean? = null, //年级对应等级
    var purposeLevel: PurposeLevelBean? = null, //学习目标对应等级
    var vipInfo: VipInfoBean? = null //vip信息
) : Serializable
