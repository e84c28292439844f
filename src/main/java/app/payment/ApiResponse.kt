/*
 * Holds a status code, body text and an optional headers map.
 */
package app.payment

class ApiResponse(
    var statusCode: Int,
    var responseBody: String,
    var headers: Map<*, *>?
)
