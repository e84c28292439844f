/*
 * Declares shared server calls for Retrofit, which builds the implementation. The first three
 * return RxJava Observables. getMemberInfo is a suspend function and returns the body directly.
 */
package com.melderio.cyvonex.engine.business.services

import com.melderio.cyvonex.engine.business.bean.ReviewStatusBean
import com.melderio.cyvonex.engine.business.bean.StuInfoBean
import com.melderio.cyvonex.engine.business.services.bean.LearnDetailBean
import com.melderio.cyvonex.engine.business.services.bean.RespMemberInfo
import com.melderio.cyvonex.engine.network.response.BaseResponse
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Calls shared by several screens. */
interface CommonService {
    /**
     * Takes no parameters, so the request is sent to the path as is.
     */
    @GET("v1/app/reviewStatus")
    fun getReviewStatus(): Observable<BaseResponse<ReviewStatusBean>>

    /** Saves the signed-in user's student ("source" tells which screen filled it in). */
    @POST("v1/user/submitStuInfo")
    fun submitStuInfo(@Body stuInfo: StuInfoBean): Observable<BaseResponse<JSONObject>>?

    @GET("v1/learn/info")
    fun getLearnInfo(): Observable<BaseResponse<LearnDetailBean>>

    /**
     * Must be called from a coroutine. With a suspend function, Retrofit raises a failed request
     * as an exception at the call site instead of through an error stream.
     */
    @GET("v1/member/info")
    suspend fun getMemberInfo(): BaseResponse<RespMemberInfo>
}
