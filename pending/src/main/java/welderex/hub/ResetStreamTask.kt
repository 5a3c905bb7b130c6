/*
 * Task whose single run writes RST_STREAM with CANCEL for streamId, then removes streamId from
 * currentPushRequests while holding the connection's lock. An IOException from the write skips
 * that removal and is dropped, and -1 is returned either way.
 */
package welderex.hub

import java.io.IOException

class ResetStreamTask(name: String, private val connection: Http2Connection, private val streamId: Int,
  private val responseHeaders : List<*>?, inFinished: Boolean) : Task(name, true) {
    // Cancels the pushed stream and forgets its pending push request.
    override fun runOnce(): Long {
        with(connection) {
            try {
                this@with.writer.rstStream(streamId, ErrorCode.CANCEL)
                synchronized(connection) {
                    connection.currentPushRequests.remove(streamId)
                }
            } catch (e: IOException) {
            }
            return -1L
        }
    }
}
