/*
 * An Okio sink that discards everything written: write skips the bytes in the buffer, and flush
 * and close do nothing.
 */
package welderex.hub

import okio.Buffer
import okio.Sink
import okio.Timeout

class NullSink : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {

    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {

    }
}
