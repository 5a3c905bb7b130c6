package com.welderex.request.pojo

/**
 * Outcome of a request sent over the app's web socket: the answer data, or an error code and text.
 */
sealed class WebSocketResult {
    class RequestSuccess<T>(val data: T?) : WebSocketResult()
    class RequestError(val code: Int, val msg: String?) : WebSocketResult()
}
