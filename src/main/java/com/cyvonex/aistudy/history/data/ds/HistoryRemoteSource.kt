/*
 * Fetches customized and learning history pages through RestService, passing each request with its
 * page number and returning only the response's data.
 */
package com.cyvonex.aistudy.history.data.ds

import app.util2.Logger
import com.cyvonex.aistudy.history.data.dto.ReqCustomizedHistory
import com.cyvonex.aistudy.history.data.dto.ReqLearningHistory
import com.cyvonex.aistudy.history.data.dto.RespCustomizedHistory
import com.cyvonex.aistudy.history.data.dto.RespLearningHistory
import com.cyvonex.aistudy.history.data.net.RestService
import javax.inject.Inject

class HistoryRemoteSource @Inject constructor(apiService: RestService) {

    val restService: RestService

    init {
        restService = apiService
    }

    suspend fun getCustomizedGeneratedHistory(history: ReqCustomizedHistory): RespCustomizedHistory? {
        // A null response yields null here rather than throwing; the page number is passed
        // alongside the request object.
        val res = restService.getCustomizedGeneratedHistory(history, history.pageNo)
        val data = res?.data
        Logger.log(TAG, "getCustomizedGeneratedHistory")
        return data
    }

    suspend fun getLearningHistory(history: ReqLearningHistory): RespLearningHistory? {
        val res = restService.getLearningHistory(history, history.pageNo)
        val data = res?.data
        // Unlike the customized call, this log line includes the returned data.
        Logger.log(TAG, "getLearningHistory data: $data")
        return data
    }

    companion object {
        const val TAG = "HistoryRemoteSource"
    }
}
