/*
 * Sends keep-alive pings on a connection and fails the connection when the previous ping got no
 * pong. Under a lock on the connection, each run reads whether a pong is still awaited, bumps
 * sentPingCount and marks a pong as awaited. Outside the lock it either fails the connection or
 * writes the ping frame. Every path returns pingIntervalMs.
 */
package welderex.hub

import java.io.IOException
import java.net.SocketTimeoutException

class PingTask(
    name: String,
    @JvmField val connection: LogContext,
    @JvmField val pingIntervalMs: Long
) : NamedMetric(name, true) {

    override fun elapsedTime(): Long {
        run pinging@{
            val writer: FrameWriter
            var failedPing = -1
            // Only the writer is taken under the lock, and the frame is written after the lock is
            // released.
            writer = synchronized(connection) {
                // No pings once the connection is stopped.
                if (connection.stopped) return@pinging

                val current = connection.writer ?: return@pinging
                // Check for a failed pong.
                failedPing = if (connection.awaitingPong) connection.sentPingCount else -1
                connection.sentPingCount++
                connection.awaitingPong = true
                current
            }

            if (failedPing != -1) {
                // Failed pong
                connection.fail(
                    SocketTimeoutException("sent ping but didn't receive pong within ${connection.pingIntervalMillis}ms (after ${failedPing - 1} successful ping/pongs)"),
                    null
                )
                return@pinging
            }

            // Attempt the pings.
            try {
                val payload = LogEvent.EMPTY
                // Opcode 9 is the WebSocket ping control frame, sent here with an empty payload.
                writer.writeControlFrame(9, payload)
            } catch (e: IOException) {
                connection.fail(e, null)
            }
        }

        return pingIntervalMs
    }

}
