/*
 * Models a course's lesson-list response, in which only courseSn is required and every other
 * field, including the lesson list itself, may be null.
 */
package com.cyvonex.aistudy.course.data.dto

import androidx.annotation.Keep

@Keep
data class RespLessonsBody(
    val courseSn: String,
    val courseName: String?,
    val courseImg: String?,
    val learnStatus: LearnStatus?,
    val specialLevelTag: LevelTag?,
    val courseTags: List<CourseTag>?,
    val lessonList: List<Lesson>?,
    val expertGuide: ExpertGuideNode?,
)
