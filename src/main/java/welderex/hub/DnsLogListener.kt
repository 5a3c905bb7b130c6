/*
 * Logs OkHttp connection events for each call: connect success and failure are written with the
 * requested host name and the IP address actually dialed, and proxy selection results go to debug
 * output under the class name. Each override calls super first, so CallEventListener's own
 * handling still runs; connectStart and proxySelectStart add nothing beyond that.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Protocol
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

class DnsLogListener : CallEventListener() {
    /**
     * Simple name of the runtime class, so a subclass logs under its own name; computed once, on
     * the first debug log.
     */
    val className by lazy { javaClass.simpleName }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        val hostAddress = inetSocketAddress.address.hostAddress
        val host = call.request().url.host
        if (host.isNotEmpty()) {
            WelderexLogApi.nLog("welderex dns connect success ${host}->${hostAddress}")
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        e: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e)
        val hostAddress = inetSocketAddress.address.hostAddress
        val host = call.request().url.host
        if (host.isNotEmpty()) {
            WelderexLogApi.nLog("welderex dns connect failed ${host}->${hostAddress}")
        }
    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        super.connectStart(call, inetSocketAddress, proxy)
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        WelderexLogApi.debug(className, "[dns][proxy] url=$url proxies=$proxies")
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
    }
}
