/*
 * Adds the common headers to every request and turns failed responses into exceptions. A non-2xx
 * HTTP status throws VKHttpException. A successful response whose JSON body carries a code other
 * than 200 throws VKNetworkException. Any other response, including one with an empty body, is
 * returned as is.
 */
package interceptor

import com.melderio.cyvonex.engine.network.exception.VKHttpException
import com.melderio.cyvonex.engine.network.exception.VKNetworkException
import com.melderio.cyvonex.engine.network.response.ErrorEntity
import http.CommonHeaders
import http.JsonUtils
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import app.util2.Logger

class VKCommonInterceptor : Interceptor {

    companion object {
        const val TAG = "VKCommonInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = Headers.Builder().addAll(chain.request().headers)
        CommonHeaders.getHeaders().run {
            for (entry in  entries) {
                // set replaces any header of the same name already on the request, so the common
                // value wins.
                builder.set(entry.key, entry.value)
            }
        }
        val newRequest = chain.request().newBuilder().headers(builder.build()).build()
        val response = chain.proceed(newRequest)
        if (!response.isSuccessful) {
            // The response is closed before throwing, because the caller never receives it and so
            // cannot close it.
            response.close()
            throw VKHttpException(response.code, response.message)
        }
        val result = response.peekBody(Long.MAX_VALUE).string()
        if (result.isNotEmpty()) {
            val errorEntity = parseJsonError(result)
            if (errorEntity.code != 200) {
                response.close()
                throw VKNetworkException(errorEntity.code, errorEntity.msg, errorEntity.localMsg)
            }
        }
        return response
    }

    private fun parseJsonError(result: String?): ErrorEntity {
        try {
            return JsonUtils.GSON.fromJson(result, ErrorEntity::class.java)
        } catch (e: Exception) {
            Logger.error(TAG, "parseJsonError: ${e.localizedMessage}")
        }
        // A body that fails to parse yields a default ErrorEntity, and that entity's code then
        // decides whether the request fails.
        return ErrorEntity();
    }
}
