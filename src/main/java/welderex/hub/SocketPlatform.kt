package welderex.hub

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * 提供访问[javax.net.ssl.SSLSocket]的TLS扩展的方法
 */
interface SocketPlatform {

    /**
     * 配置tls-[javax.net.ssl.SSLSocket]
     */
    fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    /**
     * 本对象是否适用于传入的tls-[javax.net.ssl.SSLSocket]
     */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /**
     * 返回tls-[javax.net.ssl.SSLSocket]协商的协议
     */
    fun selectedProtocol(sslSocket: SSLSocket): String?

    /**
     * 当前是否支持本对象的实现
     */
    fun isSupported(): Boolean
}
