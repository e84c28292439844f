/*
 * Turns each remote-source fetch into a cold flow that emits exactly one value, and
 * flowOn(Dispatchers.IO) runs that fetch on the IO pool while collectors stay on their own
 * context. Nothing is requested until collection, each new collect repeats the request, and a
 * failed fetch reaches the collector as an exception.
 */
package com.cyvonex.aistudy.course.data

import com.cyvonex.aistudy.course.data.ds.CourseDataRemoteSource
import com.cyvonex.aistudy.course.data.dto.Lesson
import com.cyvonex.aistudy.course.data.dto.RespLessonRoute
import com.cyvonex.aistudy.course.data.dto.RespLessonsBody
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CourseDataRepository @Inject constructor(val remoteSource: CourseDataRemoteSource) {

    fun getCustomizeLessonStatus(courseSn: String, lessonId: Long): Flow<Lesson> {
        return flow { emit(remoteSource.fetchCustomizeLessonStatus(courseSn, lessonId)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Only the course serial is passed here, with no lesson id.
     */
    fun getLessonList(courseSn: String): Flow<RespLessonsBody> {
        return flow { emit(remoteSource.fetchLessonList(courseSn)) }.flowOn(Dispatchers.IO)
    }

    fun getLessonRoute(courseSn: String, lessonId: Long): Flow<RespLessonRoute> {
        return flow { emit(remoteSource.fetchLessonRoute(courseSn, lessonId)) }.flowOn(Dispatchers.IO)
    }
}
