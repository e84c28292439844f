/*
 * Exposes history lookups as cold flows: each collection builds a request DTO from the arguments,
 * calls HistoryRemoteSource once on the IO dispatcher and emits its possibly null response as the
 * only value.
 */
package com.cyvonex.aistudy.history.data

import app.util2.Logger
import com.cyvonex.aistudy.history.data.ds.HistoryRemoteSource
import com.cyvonex.aistudy.history.data.dto.ReqCustomizedHistory
import com.cyvonex.aistudy.history.data.dto.ReqLearningHistory
import com.cyvonex.aistudy.history.data.dto.RespCustomizedHistory
import com.cyvonex.aistudy.history.data.dto.RespLearningHistory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HistoryRepository @Inject constructor(
    val remoteSource: HistoryRemoteSource
) {

    companion object {
        const val TAG = "HistoryRepository"
    }

    fun getLearningHistory(queryParams: HistoryQueryParams): Flow<RespLearningHistory?> = flow {
        // Because of the flowOn below, this logs an IO worker thread name rather than the
        // collector's thread.
        Logger.log(TAG, "getLearningHistory thread: " + Thread.currentThread().name)
        // These arguments are positional, so they must follow ReqLearningHistory's parameter
        // order, which puts levelCode before isDoing.
        val history = ReqLearningHistory(
            queryParams.levelCode,
            queryParams.isDoing,
            queryParams.year,
            queryParams.month,
            queryParams.pageNo
        )
        // Any exception from the remote call reaches the collector, since nothing here catches it.
        emit(remoteSource.getLearningHistory(history))
    }.flowOn(Dispatchers.IO)


    /**
     * This takes paging and date arguments directly, with no level or isDoing filter.
     */
    fun getCustomizedGeneratedHistory(
        year: Int?,
        month: Int?,
        pageNo: Int,
        pageSize: Int
    ): Flow<RespCustomizedHistory?> = flow {
        Logger.log(TAG, "getCustomizedGeneratedHistory")
        val history = ReqCustomizedHistory(year, month, pageNo, pageSize)
        emit(remoteSource.getCustomizedGeneratedHistory(history))
    }.flowOn(Dispatchers.IO)

}
