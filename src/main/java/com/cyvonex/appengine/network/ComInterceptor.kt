/*
 * OkHttp interceptor that merges the shared parameters from NetConfig.getCommonParams() into GET
 * and POST requests and sets User-Agent, Content-Type and Accept-Language headers on them.
 * rebuildRequest picks a rebuild by method and passes any other method through untouched. GET
 * parameters go onto the query string, while POST parameters go into a rebuilt form body or into
 * the JSON parsed from any other body. The map is read again on every access, so each request gets
 * the parameters as they are when it is rebuilt.
 */
package com.cyvonex.appengine.network

import network.NetworkConfig as NetConfig
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * 描述: 放置拦截器
 */
class ComInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = rebuildRequest(request)
        return chain.proceed(newRequest)
    }

    /***
     * 获取要修改的参数内容
     *
     * @param requestBody RequestBody 对象
     * @return 以前的参数内容
     */
    private fun getParamContent(requestBody: RequestBody?): String {
        // Copies the whole body into an in-memory buffer and decodes it as UTF-8; a null body
        // yields an empty string, which JSONObject then rejects in the POST path.
        val buffer = Buffer()
        requestBody?.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * 按请求方法追加公共参数并重建请求，其他方法原样返回
     */
    private fun rebuildRequest(request: Request): Request {
        var newRequest: Request = request
        //POST
        if ("POST" == request.method) {
            newRequest = rebuildPostRequest(request)
        } else if ("GET" == request.method) {
            newRequest = rebuildGetRequest(request)
        }
        return newRequest
    }

    private fun rebuildGetRequest(request: Request): Request {
        val encodedUrl = request.url.toString()
        val index = encodedUrl.indexOf("?")
        val builder = StringBuilder(encodedUrl)
        if (!NetConfig.getCommonParams().isEmpty()) {
            if (NetConfig.getCommonParams().size > 0) {
                if (index == -1) {
                    builder.append("?")
                }
                // Each common parameter is appended as &key=value with the value URL-encoded, in the map's key order.
                for (key in NetConfig.getCommonParams().keys) {
                    builder.append("&")
                    builder.append(key)
                    builder.append("=")
                    // A null value becomes the text "null" through toString before encoding.
                    builder.append(URLEncoder.encode(NetConfig.getCommonParams()[key].toString(), "UTF-8"))
                }
            }
        }
        // addHeader keeps any value already on the request alongside the new one, whereas the POST
        // path uses header() and replaces it.
        return request
            .newBuilder()
            .url(builder.toString())
            .addHeader("User-Agent", "Android/" + NetConfig.getCommonParams()["app"])
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Accept-Language", "zh-Hans-CN;q=1")
            .build()
    }

    private fun rebuildPostRequest(request: Request): Request {
        var body: RequestBody? = request.body
        // Existing pairs are copied in order, then common parameters with non-null values are
        // appended, so a name already in the form appears twice.
        if (body is FormBody) {
            val formBuilder = FormBody.Builder()
            for (i in 0 until body.size) {
                formBuilder.add(body.name(i), body.value(i))
            }
            if (!NetConfig.getCommonParams().isEmpty()) {
                for (key in NetConfig.getCommonParams().keys) {
                    if (NetConfig.getCommonParams()[key] != null) {
                        formBuilder.add(key, (NetConfig.getCommonParams()[key])!!)
                    }
                }
            }
            body = formBuilder.build()
        } else {
            try {
                // A zero-length body starts from an empty object; anything else, including a null
                // body, is parsed as JSON text.
                val jsonObject: JSONObject = if (body != null && body.contentLength() == 0L) {
                    JSONObject()
                } else {
                    JSONObject(getParamContent(body))
                }
                if (!NetConfig.getCommonParams().isEmpty()) {
                    for (key in NetConfig.getCommonParams().keys) {
                        // put overwrites a key of the same name, so common parameters win over the
                        // caller's fields.
                        jsonObject.put(key, NetConfig.getCommonParams()[key])
                    }
                }
                // The new body keeps the original content type, which is null when there was no
                // body.
                body = RequestBody.create(body?.contentType(), jsonObject.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //重建request
        return request.newBuilder()
            .header("User-Agent", "Android/" + NetConfig.getCommonParams()["app"])
            .header("Content-Type", "application/json;charset=UTF-8")
            .header("Accept-Language", "zh-Hans-CN;q=1")
            .method(request.method, body).build()
    }
}
