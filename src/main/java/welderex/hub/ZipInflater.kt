package welderex.hub

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

internal class ZipInflater(@JvmField val nowrap: Boolean) : Closeable {
    @JvmField
    val buffer: Buffer = Buffer()

    /**
     * When nowrap is true the inflater expects raw deflate data, with no zlib header or checksum.
     */
    @JvmField
    val inflater: Inflater = Inflater(nowrap)

    @JvmField
    val source: InflaterSource = InflaterSource(buffer, inflater)

    override fun close() {
        source.close()
    }
}
