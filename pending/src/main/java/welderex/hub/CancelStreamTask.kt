/*
 * Writes a CANCEL reset for one HTTP/2 stream, then removes that stream from the connection's push
 * requests while holding the connection lock; an IOException is ignored and -1 is always returned.
 */
package welderex.hub

import java.io.IOException

class CancelStreamTask(name: String, private val connection: Http2Connection, private val streamId: Int, private val requestHeaders: List<*>) : NamedMetric(name, true) {
    override fun elapsedTime(): Long {
        try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            synchronized(connection) {
                connection.currentPushRequests.remove(streamId)
            }
        } catch (e: IOException) {
        }
        return -1L
    }
}
