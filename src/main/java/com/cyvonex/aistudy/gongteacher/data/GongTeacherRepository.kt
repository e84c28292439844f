/*
 * Turns the plain arguments of each expert chat action into a request bean and runs the data
 * source call inside a cold Flow on Dispatchers.IO. Nothing is sent until the flow is collected,
 * and each collection sends a new request.
 */
package com.cyvonex.aistudy.gongteacher.data

import com.cyvonex.aistudy.gongteacher.data.bean.ChatHistoryRequest
import com.cyvonex.aistudy.gongteacher.data.bean.ChatHistoryResponse
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertChatRequest
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertChatResponse
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertStartRequest
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertStartResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GongTeacherRepository @Inject constructor(
    private val dataSource: GongTeacherDataSource
) {
    fun chat(content:String, lessonId: String, chatId: String): Flow<ExpertChatResponse?> = flow {
        val request = ExpertChatRequest(
            content = content,
            lessonId = lessonId,
            chatId = chatId
        )
        // Emits exactly one value, which may be null, and then completes; any exception from the
        // data source reaches the collector.
        emit(dataSource.chat(request))
    }.flowOn(Dispatchers.IO)

    /**
     * A null lessonId is passed through unchanged.
     */
    fun expertStart(from: String, lessonId: String?): Flow<ExpertStartResponse?> = flow {
        val request = ExpertStartRequest(
            from = from,
            lessonId = lessonId
        )
        emit(dataSource.expertStart(request))
    }.flowOn(Dispatchers.IO)

    /**
     * A single messageId is the only key used to ask for history.
     */
    fun getChatHistory(messageId: String): Flow<ChatHistoryResponse?> = flow {
        val request = ChatHistoryRequest(messageId = messageId)
        emit(dataSource.getChatHistory(request))
    }.flowOn(Dispatchers.IO)

}
