package com.cyvonex.aistudy.course.bean

import androidx.annotation.Keep

/**
 * desc : 弹窗
 */
@Keep
data class AlertData(
    var consumeNumber: Int
)
