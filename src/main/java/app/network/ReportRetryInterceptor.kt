/*
 * Retries requests whose URL contains the unlock-next-lesson path, making up to MAX_RETRIES
 * attempts and stopping at the first 2xx response. If every attempt fails, it makes one last
 * unguarded attempt, and that response or exception reaches the caller. All other requests pass
 * straight through.
 */
package app.network

import app.util2.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class ReportRetryInterceptor : Interceptor {

    companion object {
        const val MAX_RETRIES = 3
        const val TAG = "ReportRetryInterceptor"
    }

    /**
     * Matches by substring on the full URL, query included, so any URL containing that path
     * qualifies; every checked URL is logged.
     */
    private fun isUnlockNextLessonRequest(request: Request): Boolean {
        val requestUrl = request.url.toString()
        Logger.log(TAG, "requestUrl=$requestUrl")
        return requestUrl.contains("api/equity/unlockNextLesson")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        when (isUnlockNextLessonRequest(request)) {
            true -> {
                // With MAX_RETRIES = 3 the loop calls proceed at most three times; with the final
                // call after it, a failing request is sent four times.
                for (retries in 1..MAX_RETRIES) {
                    try {
                        val response = chain.proceed(request)
                        when (response.isSuccessful) {
                            true -> return response
                            false -> {
                                Logger.log(TAG, "errorCode=${response.code}")
                                // Closing the failed body releases it before the next proceed on
                                // the same chain.
                                response.body?.close()
                            }
                        }
                    } catch (e: IOException) {
                        // The I/O failure is only printed, so the loop moves on to its next
                        // attempt.
                        e.printStackTrace()
                    }
                }
                // 重试均未成功时再请求一次并直接返回结果
                return chain.proceed(request)
            }
            else -> return chain.proceed(request)
        }
    }
}
