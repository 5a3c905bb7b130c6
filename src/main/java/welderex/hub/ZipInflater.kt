package welderex.hub

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

internal class ZipInflater(@JvmField val nowrap: Boolean) : Closeable {
    @JvmField
    val buffer: Buffer = Buffer()

    /**
     * Inflater(true) expects raw deflate data, with no zlib header or checksum.
     */
    @JvmField
    val inflater: Inflater = Inflater(true)

    @JvmField
    val source: InflaterSource = InflaterSource(buffer, inflater)

    override fun close() {
        source.close()
    }
}
