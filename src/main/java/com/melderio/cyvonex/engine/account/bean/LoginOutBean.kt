/*
 * Logout response holding only a nullable success flag.
 */
package com.melderio.cyvonex.engine.account.bean

data class LoginOutBean(
    val success: Boolean?
)
