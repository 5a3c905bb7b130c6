/*
 * When run, flushes the owning connection's writer, hands any IOException to the connection's
 * fail, and returns -1 in both cases.
 */
package welderex.hub

import java.io.IOException

class FlushTask(name: String, val owner: Http2Connection) : NamedMetric(name, true) {
    override fun elapsedTime(): Long {
        try {
            owner.writer.flush(2, 0, false)
        } catch (e: IOException) {
            owner.fail(e)
        }
        return -1L
    }
}
