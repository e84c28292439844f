/*
 * String helpers for a null-like check, a digits-only check, and Int or Long parsing that returns
 * -1 instead of throwing.
 */
package com.cyvonex.appengine.network.kt.ext

import android.text.TextUtils
import java.util.regex.Pattern

fun String.isNull(): Boolean {
    return isEmpty() || "null" == this
}

/**
 * 判断是否是数字
 * @return
 */
fun String.isNumber(): Boolean {
    // Only ASCII digits pass, so "-5" and "1.0" are not numbers and parse to -1.
    return if (TextUtils.isEmpty(this)) {
        false
    } else Pattern.compile("[0-9]*").matcher(this).matches()
}

fun String.toIntNoException(): Int {
    if (!isNumber()) {
        return -1
    }
    try {
        // "9999999999" passes isNumber but overflows Int; the exception is caught and -1 returned.
        return Integer.parseInt(this)
    }catch (e:NumberFormatException){
        e.printStackTrace()
    }
    return -1
}

fun String.toLongNoException(): Long {
    if (!isNumber()) {
        return -1
    }
    try {
        return java.lang.Long.parseLong(this)
    }catch (e:NumberFormatException){
        e.printStackTrace()
    }
    return -1
}
