package com.cyvonex.aistudy.learn.service

import com.melderio.cyvonex.engine.business.record.bean.ChatData
import com.melderio.cyvonex.engine.business.record.bean.ChatFunData
import com.melderio.cyvonex.engine.business.record.bean.ChatRequestBean
import com.melderio.cyvonex.engine.business.record.bean.RequestFunData
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.cyvonex.aistudy.learn.bean.LearnRoundBean
import com.cyvonex.aistudy.learn.bean.SentenceBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.TreeMap

/** The learning rounds of a lesson: their data, the role-play chat and the round progress. */
interface LearningService {
    /** The data of one round ("lessonId", "roundType": WORDS, SENTENCES, EXERCISES or ROLEPLAY). */
    @POST("v1/learn/roundData")
    fun getRoundData(@Body params: Map<String, String>): Observable<BaseResponse<SentenceBean>>

    /** The teacher's next line of the role-play chat (no chatId and no content start a new chat). */
    @POST("v1/learn/rolePlayChat")
    fun getRolePlayChat(@Body request: ChatRequestBean): Observable<BaseResponse<ChatData>>

    /** A hint or a translation of one chat message (msgType HINT, CONTENT_TRANSLATE or HINT_TRANSLATE). */
    @POST("v1/learn/translate")
    fun getTranslate(@Body request: RequestFunData): Observable<BaseResponse<ChatFunData>>

    /** Marks a round of the lesson done ("lessonId", "roundType"). */
    @POST("v1/learn/updateRoundProcess")
    fun updateRoundProcess(@Body params: TreeMap<String, Any?>): Observable<BaseResponse<LearnRoundBean?>>
}
