/*
 * Adapts sockets through a SocketPlatform built on demand by a DelegateFactory: protocol selection
 * and socket configuration both go through findDelegate, while socket matching asks the factory
 * directly.
 */
package welderex.hub

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DeferredSocketAdapter(
    private val factory: DelegateFactory
) : SocketPlatform {
    /**
     * Set once under the lock in findDelegate and then kept for every later socket, matching or
     * not.
     */
    private var delegate: SocketPlatform? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return factory.matchesSocket(sslSocket)
    }

    override fun selectedProtocol(socket: SSLSocket): String? {
        // Gives null, and configureSocket does nothing, until some matching socket has created the
        // delegate.
        return findDelegate(sslSocket = socket)?.selectedProtocol(socket)
    }

    override fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        findDelegate(sslSocket)?.configureSocket(sslSocket, hostname, protocols)
    }

    // Creates the delegate lazily, the first time a matching socket is seen
    @Synchronized
    fun findDelegate(sslSocket: SSLSocket): SocketPlatform? {
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.createDelegate(sslSocket)
        }

        return delegate
    }

    override fun isSupported(): Boolean = true

    interface DelegateFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createDelegate(sslSocket: SSLSocket): SocketPlatform
    }
}
