/*
 * Writes bytes from a segmented Buffer to a java.io.OutputStream. It uses up the buffer's head
 * segments in order and checks the Timeout before each chunk. flush and close go straight to the
 * wrapped stream.
 */
package welderex.hub

import java.io.OutputStream

class OutputStreamSink(
    private val outputStream: OutputStream,
    private val timeout: Timeout
) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Each pass copies at most the unread part of one segment. For example, 10000
            // remaining with 8192 unread in the head copies 8192 and then loops to the next
            // segment for 1808.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            outputStream.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            // Segment fully consumed: unlink it and return it to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                // The segment is recycled only after the head moves past it, so the buffer keeps
                // no link to a pooled segment.
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = outputStream.flush()
    override fun close() = outputStream.close()

    override fun timeout() = timeout

    override fun toString() = "sink($outputStream)"
}
