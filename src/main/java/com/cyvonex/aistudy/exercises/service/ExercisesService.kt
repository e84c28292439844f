package com.cyvonex.aistudy.exercises.service

import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.cyvonex.aistudy.exercises.bean.ExercisesBean
import com.cyvonex.aistudy.learn.bean.LearnRoundBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The exercise round of a lesson, on the same paths as the other rounds (LearningService). */
interface ExercisesService {
    @POST("v1/learn/roundData")
    fun getExercises(@Body params: Map<String, String>): Observable<BaseResponse<ExercisesBean>>

    @POST("v1/learn/updateRoundProcess")
    fun updateRoundProcess(@Body params: Map<String, String>): Observable<BaseResponse<LearnRoundBean>>
}
