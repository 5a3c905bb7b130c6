package welderex.hub

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Callbacks for the connection and proxy selection events of a call. Every callback does
 * nothing by default.
 */
abstract class CallEventListener {
    open fun connectEnd(
        call: gu3, inetSocketAddress: InetSocketAddress, proxy: Proxy, sm: sm3?
    ) {
    }

    open fun connectFailed(
        call: gu3, inetSocketAddress: InetSocketAddress, proxy: Proxy, ioe: IOException
    ) {
    }

    open fun connectStart(
        call: gu3, inetSocketAddress: InetSocketAddress, proxy: Proxy
    ) {
    }

    open fun proxySelectEnd(call: ca0, url: ModuleHolder, proxies: List<Proxy>) {
    }

    open fun proxySelectStart(call: ca0, url: ModuleHolder) {
    }

    /**
     * Override only the callbacks needed; NONE is one shared instance that ignores every event.
     */
    class NoOpListener : CallEventListener()

    interface Factory

    companion object {
        /**
         * Exposed as a static field so Java callers read it without a companion getter.
         */
        @JvmField
        val NONE: CallEventListener = NoOpListener()
    }
}
