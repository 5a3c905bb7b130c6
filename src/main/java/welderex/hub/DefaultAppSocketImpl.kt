package welderex.hub

import com.welderex.log.api.WelderexLogApi
import com.welderex.request.listener.AppSocketImpl
import com.welderex.request.pojo.WebSocketResult

/**
 * The app's web socket as the code ships it: no socket server address is configured in the app,
 * so no connection is opened. Requests answer an error as an unconnected socket does; messages are
 * dropped and logged.
 */
class DefaultAppSocketImpl : AppSocketImpl {
    private val tag = "DefaultAppSocketImpl"

    override fun isConnectingEnable(): Boolean = false

    override fun startConnecting(isReconnectionMode: Boolean) {
        WelderexLogApi.nLog("$tag->startConnecting() reconnection=$isReconnectionMode: no socket server configured")
    }

    override fun disconnect(code: Int, reason: String?) {
        WelderexLogApi.nLog("$tag->disconnect() code=$code reason=$reason")
    }

    override fun request(
        message: ByteArray,
        callback: (WebSocketResult.RequestSuccess<ByteArray>?, WebSocketResult.RequestError?) -> Unit
    ) {
        callback(null, WebSocketResult.RequestError(-1, "socket not connected"))
    }

    override fun sendMessage(message: ByteArray) {
        WelderexLogApi.nLog("$tag->sendMessage() dropped ${message.size} bytes: socket not connected")
    }
}
