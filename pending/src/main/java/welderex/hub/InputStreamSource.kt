/*
 * Adapts a blocking InputStream into a Source that fills a segmented Buffer. Each read checks the
 * timeout first, copies bytes from the stream straight into the sink's writable tail segment, then
 * raises that segment's limit and the buffer size. An AssertionError that isIoAssertionError
 * accepts is rethrown as an IOException.
 */
package welderex.hub

import java.io.IOException
import java.io.InputStream

internal class InputStreamSource(private val input: InputStream, private val timeout: Timeout) : Source {

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) {
            return 0L
        }
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Caps the copy at the free room left in the tail segment; e.g. limit 8000 and
            // byteCount 1000 give 192 bytes.
            val maxToCopy = Math.min(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail segment left empty by this read is removed from the
                // sink and recycled, so the buffer keeps no empty segment.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1L
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (isIoAssertionError(e)) throw IOException(e)
            throw e
        }
    }

    override fun timeout(): Timeout = timeout

    override fun toString() = "source($input)"

    override fun close() {
        input.close()
    }
}
