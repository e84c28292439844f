/*
 * Appends each map entry to the path as an encoded key=value query parameter, in the map's
 * iteration order.
 */
package router

import android.net.Uri

/** Builds a route with query parameters, e.g. "/study/chat?lessonId=3". */
object RouteBuilder {
    @JvmStatic
    fun buildRoute(path: String, params: Map<String, String?>): String {
        val builder = StringBuilder(path)
        // A path that already holds '?' continues with '&'. A null value becomes empty, so
        // ("/a?x=1", {b=null}) gives "/a?x=1&b=".
        var separator = if (path.contains('?')) '&' else '?'
        for ((key, value) in params) {
            builder.append(separator).append(Uri.encode(key)).append('=').append(Uri.encode(value ?: ""))
            separator = '&'
        }
        return builder.toString()
    }
}
