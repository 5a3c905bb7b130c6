/*
 * Recognizes GMS Conscrypt sockets and wraps the OpenSSLSocketImpl class from their superclass
 * chain in a ConscryptSocketAdapter; call createDelegate only on sockets that matchesSocket
 * accepted.
 */
package welderex.hub

import javax.net.ssl.SSLSocket

/**
 * 匹配 GMS Conscrypt 包中的 socket，并以其 OpenSSLSocketImpl 父类创建适配器。
 */
class ConscryptAdapterFactory : DelegateFactory {

    val packageName: String = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The trailing dot limits matches to classes inside the package or its subpackages.
        return sslSocket.javaClass.name.startsWith("$packageName.")
    }

    override fun createDelegate(sslSocket: SSLSocket): SocketPlatform {
        var socketClass: Class<*> = sslSocket.javaClass
        val originalSocketClass: Class<*> = socketClass

        // 获取 OpenSSLSocketImpl
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            // Reaching Object's null superclass without a match throws AssertionError.
            socketClass = socketClass.superclass
                    ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalSocketClass")
        }

        return ConscryptSocketAdapter(socketClass)
    }
}
