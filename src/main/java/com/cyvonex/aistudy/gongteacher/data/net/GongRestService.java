/*
 * Declares the Retrofit endpoints for the expert feature: the start, chat and history calls. Each
 * method is a Kotlin suspend function seen from Java, so it takes a Continuation and returns
 * Object, which is either the result or the coroutine suspension marker. Every call posts its
 * request object as the body and resolves its relative path against the Retrofit base URL.
 */
package com.cyvonex.aistudy.gongteacher.data.net;

import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.cyvonex.aistudy.gongteacher.data.bean.ChatHistoryRequest;
import com.cyvonex.aistudy.gongteacher.data.bean.ChatHistoryResponse;
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertChatRequest;
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertChatResponse;
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertStartRequest;
import com.cyvonex.aistudy.gongteacher.data.bean.ExpertStartResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GongRestService {
    @POST("v1/expert/chat")
    @Nullable
    Object chat(@Body @NotNull ExpertChatRequest request,
            @NotNull Continuation<? super BaseResponse<ExpertChatResponse>> continuation);

    @POST("v1/expert/start")
    @Nullable
    Object expertStart(@Body @NotNull ExpertStartRequest request,
            @NotNull Continuation<? super BaseResponse<ExpertStartResponse>> continuation);

    @POST("v1/expert/getChatHistory")
    @Nullable
    Object getChatHistory(@Body @NotNull ChatHistoryRequest request,
            @NotNull Continuation<? super BaseResponse<ChatHistoryResponse>> continuation);
}
