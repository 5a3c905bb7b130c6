/*
 * Gives okhttp event listeners a base whose connect and proxy-selection callbacks have empty
 * bodies, so a subclass overrides only the events it watches. NoOpListener overrides nothing. NONE
 * is one shared instance of it, exposed through @JvmField as a plain static field for Java
 * callers. Factory declares no members.
 */
package welderex.hub

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Protocol
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Callbacks for the connection and proxy selection events of a call, on okhttp's EventListener.
 * Every callback does nothing by default.
 */
abstract class CallEventListener : EventListener() {
    override fun connectEnd(
        call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, sm: Protocol?
    ) {
    }

    override fun connectFailed(
        call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException
    ) {
    }

    override fun connectStart(
        call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy
    ) {
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
    }

    class NoOpListener : CallEventListener()

    interface Factory

    companion object {
        @JvmField
        val NONE: CallEventListener = NoOpListener()
    }
}
