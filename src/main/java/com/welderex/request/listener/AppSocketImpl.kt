package com.welderex.request.listener

import com.welderex.request.pojo.WebSocketResult

/**
 * The app's web-socket connection: connect (or reconnect), close, send a message, or send a
 * request whose answer comes back to the callback.
 */
interface AppSocketImpl {
    fun isConnectingEnable(): Boolean
    fun startConnecting(isReconnectionMode: Boolean)
    fun disconnect(code: Int, reason: String?)
    fun request(message: ByteArray, callback: (WebSocketResult.RequestSuccess<ByteArray>?, WebSocketResult.RequestError?) -> Unit)
    fun sendMessage(message: ByteArray)
}
