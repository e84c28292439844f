/*
 * Holds an alert's title, content, type, button texts, jumpUrl and AlertData; every field is
 * nullable and defaults to null.
 */
package com.cyvonex.aistudy.course.bean

import androidx.annotation.Keep

@Keep
data class CustomAlert(
    var alertContent: String? = null,
    var alertData: AlertData? = null,
    var alertTitle: String? = null,
    var alertType: String? = null,
    var cancelButtonText: String? = null,
    var submitButtonText: String? = null,
    var jumpUrl: String? = null
)
