package welderex.hub

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.DeflaterSink

class RawDeflateWriter(
    val nowrap: Boolean,
) : Closeable {
    val buffer = Buffer()

    /** Deflater and its stream. Suppress wrap is `true` for Raw Deflate stream.  */
    val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, nowrap)
    val deflaterStream = DeflaterSink(buffer, deflater)

    /**
     * Closing the sink writes the remaining compressed bytes into buffer and ends the deflater, so
     * it cannot be reused.
     */
    override fun close() {
        deflaterStream.close()
    }
}
