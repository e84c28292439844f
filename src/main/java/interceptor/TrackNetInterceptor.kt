/*
 * Reports each request that passes through to DebugLogger as a JSON event and leaves the response
 * itself untouched. intercept forwards the request. A returned response goes to traceResponse,
 * which records the URL parts, method, HTTP status, and the code and messages parsed from the
 * body. An exception from the chain goes to traceError and is then rethrown to the caller. Both
 * trace methods catch their own exceptions, so a failure while reporting is only logged.
 */
package interceptor

import com.melderio.cyvonex.engine.network.response.ErrorEntity
import http.JsonUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import t3.DebugLogger
import app.util2.Logger

class TrackNetInterceptor : Interceptor {

    companion object {
        const val TAG = "TrackNetInterceptor"
        const val EVENT_ID = "intl_lc_http_info"
        const val EVENT_ID_ERROR = "intl_lc_http_error"
    }

    fun traceResponse(method: String, url: HttpUrl, response: Response) {
        try {
            val code = response.code
            val `object` = JSONObject()
            `object`.put("str1", url.toString())
            `object`.put("str2", url.host)
            `object`.put("str3", url.encodedPath)
            `object`.put("str4", method)
            `object`.put("code", code)
            try {
                // peekBody copies the whole body without consuming it, so the caller can still
                // read the response afterwards.
                val result = response.peekBody(Long.MAX_VALUE).string()
                // 200 is the reported result when the body is empty; a body that fails to parse
                // also reports 200, with null messages, in the catch below.
                var resultCode = 200
                var localMsg: String? = null
                var msg: String? = null
                if (result.isNotEmpty()) {
                    val entity = JsonUtils.GSON.fromJson(result, ErrorEntity::class.java)
                    resultCode = entity.code
                    localMsg = entity.localMsg
                    msg = entity.msg
                }
                `object`.put("result", resultCode)
                `object`.put("content", localMsg)
                `object`.put("message", msg)
            } catch (e: Exception) {
                Logger.error(TAG, "trace json exception: ${e.stackTraceToString()}")
                `object`.put("result", 200)
                `object`.put("content", null)
                `object`.put("message", null)
            }
            `object`.put("event_id", EVENT_ID)
            DebugLogger.report(`object`)
        } catch (e: Exception) {
            Logger.error(TAG, "trace net exception: ${e.stackTraceToString()}")
        }
    }

    fun traceError(method: String, url: HttpUrl, errorMsg: String?) {
        try {
            val `object` = JSONObject()
            `object`.put("str1", url.toString())
            `object`.put("str2", url.host)
            `object`.put("str3", url.encodedPath)
            `object`.put("str4", method)
            `object`.put("error_msg", errorMsg)
            `object`.put("event_id", EVENT_ID_ERROR)
            DebugLogger.report(`object`)
        } catch (e: Exception) {
            Logger.error(TAG, "traceError net exception: ${e.stackTraceToString()}")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()!!
        var response: Response? = null
        var localError: Exception? = null
        // traceResponse catches its own exceptions, so localError can only come from
        // chain.proceed.
        try {
            response = chain.proceed(request)
            traceResponse(request.method, request.url, response)
        } catch (e: Exception) {
            localError = e
        }

        return if (localError == null && response != null) {
            response
        } else {
            traceError(request.method, request.url, localError?.localizedMessage)
            // The caught exception is rethrown after the error event is sent, so callers still see
            // the failure.
            throw localError!!
        }
    }
}
