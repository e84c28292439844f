/*
 * Response body whose only content is a success flag.
 */
package cn.com.cyvonex.fm.hyper.bean

data class EmptyResponse(
   val success :Boolean
)
