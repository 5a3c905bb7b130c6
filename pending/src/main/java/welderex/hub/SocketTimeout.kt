/*
 * Applies a timeout to a socket: k wraps an optional cause in a SocketTimeoutException with the
 * message "timeout", and l closes the socket, logging a failed close as a warning instead of
 * throwing it.
 */
package welderex.hub

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** A [vv] implementation that times out sockets directly. */
internal class SocketTimeout(val socket: Socket) : vv() {
    override fun k(cause: IOException?): IOException {
        return SocketTimeoutException("timeout").apply {
            if (cause != null) initCause(cause)
        }
    }

    override fun l() {
        val closeSocket = socket
        try {
            closeSocket.close()
        } catch (e: Exception) {
            ha3.a.log(Level.WARNING, "Failed to close timed out socket ${closeSocket}", e)
        } catch (e: AssertionError) {
            // An AssertionError is logged only when ga3.d accepts it; otherwise it is rethrown.
            if (ga3.d(e)) {
                ha3.a.log(Level.WARNING, "Failed to close timed out socket $closeSocket", e)
            } else {
                throw e
            }
        }
    }

}
