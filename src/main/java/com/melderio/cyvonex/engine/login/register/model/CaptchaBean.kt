/*
 * Immutable record of a captcha challenge, a gt string and three boolean switches.
 */
package com.melderio.cyvonex.engine.login.register.model

import androidx.annotation.Keep

@Keep
data class CaptchaBean(
    val challenge: String,
    val gt: String,
    val init_success: Boolean,
    val new_captcha: Boolean,
    val verifySwitch: Boolean,
)
