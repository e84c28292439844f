/*
 * Unwraps the payload of the expert chat REST calls. Each suspend method hands its request bean to
 * GongRestService and returns the response's data field. The result is null when either the
 * service result or its data is null, so callers cannot tell those two cases apart.
 */
package com.cyvonex.aistudy.gongteacher.data

import com.cyvonex.aistudy.gongteacher.data.bean.ChatHistoryRequest
import com.cyvonex.aistudy.gongteacher.data.bean.ChatHistoryResponse
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertChatRequest
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertChatResponse
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertStartRequest
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertStartResponse
import com.cyvonex.aistudy.gongteacher.data.net.GongRestService
import javax.inject.Inject

class GongTeacherDataSource @Inject constructor(
    private val restService: GongRestService
) {
    /**
     * Callers must be in a coroutine; no dispatcher is chosen here, so the repository's flowOn
     * decides the thread.
     */
    suspend fun chat(request: ExpertChatRequest): ExpertChatResponse? {
        return restService.chat(request)?.data
    }

    suspend fun expertStart(request: ExpertStartRequest): ExpertStartResponse? {
        return restService.expertStart(request)?.data
    }

    suspend fun getChatHistory(request: ChatHistoryRequest): ChatHistoryResponse? {
        return restService.getChatHistory(request)?.data
    }

}
