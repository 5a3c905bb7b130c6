/*
 * Passes connect, disconnect, request and send calls to one lazily created DefaultAppSocketImpl
 * that all callers share.
 */
package com.welderex.framework.api

import com.welderex.request.listener.AppSocketImpl
import com.welderex.request.pojo.WebSocketResult
import welderex.hub.DefaultAppSocketImpl

class WelderexAppSocketApi {
    companion object {
        private val TAG by lazy { "WelderexAppSocketApi" }

        private var appSocketImpl: AppSocketImpl? = null

        /**
         * Synchronized on the companion, so concurrent first calls still create only one instance.
         */
        @Synchronized
        private fun getAppSocketImpl(): AppSocketImpl? {
            if(appSocketImpl == null){
                appSocketImpl = DefaultAppSocketImpl()
            }

            return appSocketImpl
        }

        fun isConnectingEnable(): Boolean {
            return getAppSocketImpl()?.isConnectingEnable() ?: false
        }

        fun startConnecting(isReconnectionMode: Boolean = false) {
            // Only connecting is passed to WelderexAppThreadApi.executeTask; the other calls reach
            // the socket on the caller's thread.
            WelderexAppThreadApi.executeTask {
                getAppSocketImpl()?.startConnecting(isReconnectionMode)
            }
        }

        /**
         * 1000 is the WebSocket close code for a normal closure.
         */
        fun disconnect(code: Int = 1000, reason: String? = null) {
            getAppSocketImpl()?.disconnect(code, reason)
        }

        fun request(message: ByteArray,callback: ((WebSocketResult.RequestSuccess<ByteArray>?, WebSocketResult.RequestError?) -> Unit)) {
            getAppSocketImpl()?.request(message, callback)
        }

        fun sendMessage(message: ByteArray) {
            getAppSocketImpl()?.sendMessage(message)
        }

    }

}
