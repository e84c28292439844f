/*
 * Adds the shared parameters and headers from NetworkConfig to outgoing requests before passing
 * them on. intercept hands each request to addCommonParams, which sends POST to addParamsToBody
 * and GET to addParamsToUrl. Any other method passes through with neither parameters nor headers
 * added. NetworkConfig is read at call time, so changes there apply to the next request.
 */
package interceptor

import network.NetworkConfig
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import app.util2.Logger
import java.net.URLEncoder

class ParamsInterceptor : Interceptor {

  companion object {
    const val TAG = "ComInterceptor"
  }

  /**
   * Writes the body into an in-memory buffer and decodes it as UTF-8; a null body skips the write
   * and gives an empty string.
   */
  fun readBody(body: RequestBody?): String {
    val buffer = Buffer()
    body?.writeTo(buffer)
    return buffer.readUtf8()
  }

  fun addParamsToUrl(request: Request): Request {
    val oldUrl = request.url.toString()
    // -1 means the URL has no query yet; an existing query is kept and the new pairs go after it.
    val index = oldUrl.indexOf("?")
    val builder = StringBuilder(oldUrl)
    val params = NetworkConfig.getCommonParams()
    if (params.isNotEmpty()) {
      if (index == -1) {
        // URL 中还没有问号
        builder.append("?")
      }
      for (key in params.keys) {
        // Every pair is prefixed with '&', so "/a" with {k: v} becomes "/a?&k=v"; values are
        // URL-encoded.
        builder.append("&")
        builder.append(key)
        builder.append("=")
        builder.append(URLEncoder.encode(params[key].toString(), "UTF-8"))
      }
    }
    val requestBuilder = request.newBuilder()
    // addHeader appends, so a header already on the request is sent again rather than replaced.
    for ((name, value) in NetworkConfig.getHeaders()) {
      requestBuilder.addHeader(name, value)
    }
    return requestBuilder.url(builder.toString()).build()
  }

  fun addParamsToBody(request: Request): Request {
    var newBody = request.body
    val params = NetworkConfig.getCommonParams()
    // Form bodies are rebuilt with the original fields first, in their order, then each shared
    // parameter; null parameter values are skipped.
    if (newBody is FormBody) {
      val bodyBuilder = FormBody.Builder()
      for (i in 0 until newBody.size){
        bodyBuilder.add(newBody.name(i), newBody.value(i))
      }
      if (params.isNotEmpty()) {
        for (key in params.keys) {
          params[key]?.let { bodyBuilder.add(key, it) }
        }
      }
      newBody = bodyBuilder.build()
    } else {
      try {
        // Other bodies are treated as a JSON object: a zero-length body starts from {}, and shared
        // keys overwrite fields with the same name. A null or non-JSON body throws here, the
        // exception is printed and the original body is kept.
        val oldBodyString = if (newBody?.contentLength() == 0L){
          JSONObject()
        } else {
          JSONObject(readBody(newBody))
        }
        if (NetworkConfig.getCommonParams().isNotEmpty()) {
          for (key in NetworkConfig.getCommonParams().keys) {
            oldBodyString.put(key, NetworkConfig.getCommonParams()[key])
          }
        }
        newBody = RequestBody.create(newBody?.contentType(), oldBodyString.toString())

      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    val requestBuilder = request.newBuilder()
    for ((name, value) in NetworkConfig.getHeaders()) {
      requestBuilder.addHeader(name, value)
    }
    // The request's own method is passed again so the rebuilt body replaces the old one under the
    // same verb.
    return requestBuilder.method(request.method, newBody).build()
  }

  fun addCommonParams(originRequest: Request): Request {
    var newRequest = originRequest
    val method = originRequest.method
    if ("POST" == method) {
      newRequest = addParamsToBody(newRequest)
    } else if ("GET" == method) {
      newRequest = addParamsToUrl(newRequest)
    }
    return newRequest
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    var newRequest = chain.request()
    newRequest = addCommonParams(newRequest)
    Logger.info(TAG, "intercept request method: " + newRequest.method)
    return chain.proceed(newRequest)
  }
}
