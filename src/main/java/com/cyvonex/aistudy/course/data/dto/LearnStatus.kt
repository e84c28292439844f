/*
 * Lists a lesson's learning states and parses them from text, ignoring letter case.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
enum class LearnStatus {
    //没学过，未开始
    TODO,
    //学了一半的状态
    DOING,
    //Done 完成状态
    DONE;

    companion object {
        fun fromString(status: String?): LearnStatus {
            return try {
                valueOf(status?.uppercase() ?: TODO.name)
            } catch (e: IllegalArgumentException) {
                TODO
            }
        }
    }
}
