/*
 * Declares the Retrofit POST endpoints that fetch lesson data for a course. Each call sends one
 * request body and wraps its reply in CommonResponse. Each method ends with a Continuation
 * parameter, which is how a Kotlin suspend function looks from Java. Retrofit therefore runs each
 * call as a coroutine, and the Object return carries either the result or the suspension marker,
 * so callers must invoke these methods from a coroutine.
 */
package com.cyvonex.aistudy.course.data.net;

import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.cyvonex.aistudy.course.data.dto.Lesson;
import com.cyvonex.aistudy.course.data.dto.ReqLessonBody;
import com.cyvonex.aistudy.course.data.dto.ReqLessonsBody;
import com.cyvonex.aistudy.course.data.dto.RespLessonRoute;
import com.cyvonex.aistudy.course.data.dto.RespLessonsBody;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述	      : 课程相关接口
 */
public interface RestService {

    /**
     * Paths are relative, so they resolve against the base URL of whichever Retrofit instance
     * creates this service.
     */
    String PATH_CUSTOMIZE_GENERATE_LESSON_STATUS = "v1/customized/generateLessonStatus";
    String PATH_LESSONS_BY_COURSE                = "v1/course/getLessonsByCourse";
    String PATH_LESSON_ROUTER                    = "v1/course/getLessonRoute";

    Companion Companion = RestService.Companion.INSTANCE;

    @POST(PATH_CUSTOMIZE_GENERATE_LESSON_STATUS)
    Object getCustomizeLessonStatus(@Body @NotNull ReqLessonBody reqLessonBody, @NotNull Continuation<? super CommonResponse<Lesson>> $completion);

    @POST(PATH_LESSON_ROUTER)
    Object getLessonRoute(@Body @NotNull ReqLessonBody reqLessonBody, @NotNull Continuation<? super CommonResponse<RespLessonRoute>> $completion);


    @POST(PATH_LESSONS_BY_COURSE)
    Object getLessonsByCourse(@Body @NotNull ReqLessonsBody reqLessonsBody, @NotNull Continuation<? super CommonResponse<RespLessonsBody>> $completion);


    /**
     * Repeats the three interface path constants, so both copies must be kept equal when a path
     * changes.
     */
    final class Companion {

        public static final String PATH_CUSTOMIZE_GENERATE_LESSON_STATUS = "v1/customized/generateLessonStatus";
        public static final String PATH_LESSONS_BY_COURSE                = "v1/course/getLessonsByCourse";
        public static final String PATH_LESSON_ROUTER                    = "v1/course/getLessonRoute";
        public static final Companion INSTANCE = new Companion();

        private Companion() {

        }

    }

}
