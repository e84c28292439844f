/*
 * Home gift alert data; every field is a nullable var, so callers must null-check alertStatus and
 * the other fields before using them.
 */
package com.cyvonex.aistudy.home.bean

import androidx.annotation.Keep

@Keep
data class HomeGiftBean(

    // 提示内容
    var alertContent: String?,
    // 是否有弹框
    var alertStatus: Boolean?,
    // 标题
    var alertTitle: String?,
    // 弹框类型
    var alertType: String?,
    // 按钮文字
    var buttonText: String?,
    // 体验券数量
    var giftContent: GiftContent?,
    // 跳转地址
    var jumpUrl: String?
)
