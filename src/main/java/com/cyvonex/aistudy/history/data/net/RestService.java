/*
 * Declares the Retrofit endpoints that page through the learning history and the customized
 * history. Seen from Java, both are Kotlin suspend functions: the trailing Continuation receives
 * the CommonResponse, and the Object return is either that result or the coroutine suspension
 * marker. The paths are relative, so they resolve against the Retrofit base URL.
 */
package com.cyvonex.aistudy.history.data.net;

import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.cyvonex.aistudy.history.data.dto.ReqCustomizedHistory;
import com.cyvonex.aistudy.history.data.dto.ReqLearningHistory;
import com.cyvonex.aistudy.history.data.dto.RespCustomizedHistory;
import com.cyvonex.aistudy.history.data.dto.RespLearningHistory;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestService {

    @NotNull String PATH_LEARNING_HISTORY = "v1/course/getLearningHistory";
    @NotNull String PATH_CUSTOMIZED_GENERATED_HISTORY = "v1/customized/getGenerateHistory";
    @NotNull Constants Companion = Constants.INSTANCE;

    /**
     * Sends reqHistory as the POST body and pageNo as a query parameter, so for pageNo 2 the
     * request goes to v1/course/getLearningHistory?pageNo=2.
     */
    @POST(PATH_LEARNING_HISTORY)
    @Nullable Object getLearningHistory(
            @Body @NotNull ReqLearningHistory reqHistory,
            @Query("pageNo") int pageNo,
            @NotNull Continuation<? super CommonResponse<RespLearningHistory>> continuation
    );

    @POST(PATH_CUSTOMIZED_GENERATED_HISTORY)
    @Nullable Object getCustomizedGeneratedHistory(
            @Body @NotNull ReqCustomizedHistory reqHistory,
            @Query("pageNo") int pageNo,
            @NotNull Continuation<? super CommonResponse<RespCustomizedHistory>> continuation
    );

    // Singleton holder of the request paths, exposed through Companion.
    public static final class Constants {

        /**
         * Holds the same strings as the interface constants above, so changing a path means
         * changing both copies.
         */
        @NotNull public static final String PATH_LEARNING_HISTORY = "v1/course/getLearningHistory";
        @NotNull public static final String PATH_CUSTOMIZED_GENERATED_HISTORY = "v1/customized/getGenerateHistory";
        public static final Constants INSTANCE = new Constants();

        private Constants() {}
    }
}
