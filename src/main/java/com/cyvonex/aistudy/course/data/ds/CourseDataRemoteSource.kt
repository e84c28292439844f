/*
 * Builds a request body from course and lesson identifiers, sends it through the REST service and
 * returns only the response's data field, dropping the wrapper. These functions suspend without
 * switching dispatchers, so the caller picks the thread; the repository runs them on IO.
 */
package com.cyvonex.aistudy.course.data.ds

import com.cyvonex.aistudy.course.data.dto.Lesson
import com.cyvonex.aistudy.course.data.dto.ReqLessonBody
import com.cyvonex.aistudy.course.data.dto.ReqLessonsBody
import com.cyvonex.aistudy.course.data.dto.RespLessonRoute
import com.cyvonex.aistudy.course.data.dto.RespLessonsBody
import com.cyvonex.aistudy.course.data.net.RestService
import javax.inject.Inject

class CourseDataRemoteSource @Inject constructor(private val restService: RestService) {

    suspend fun fetchCustomizeLessonStatus(courseSn: String, lessonId: Long): Lesson {
        val body = ReqLessonBody(courseSn, lessonId)
        return restService.getCustomizeLessonStatus(body).data
    }

    /**
     * The list request carries only the course serial, while the two lesson-scoped calls share
     * ReqLessonBody.
     */
    suspend fun fetchLessonList(courseSn: String): RespLessonsBody {
        val body = ReqLessonsBody(courseSn)
        return restService.getLessonsByCourse(body).data
    }

    suspend fun fetchLessonRoute(courseSn: String, lessonId: Long): RespLessonRoute {
        val body = ReqLessonBody(courseSn, lessonId)
        return restService.getLessonRoute(body).data
    }
}
