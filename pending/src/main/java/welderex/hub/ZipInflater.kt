package welderex.hub

import java.io.Closeable
import java.util.zip.Inflater

internal class ZipInflater(@JvmField val nowrap: Boolean) : Closeable {
    @JvmField
    val buffer: Buffer2 = Buffer2()

    /**
     * Inflater(true) expects raw deflate data, with no zlib header or checksum.
     */
    @JvmField
    val inflater: Inflater = Inflater(true)

    @JvmField
    val source: InflaterSourceWrapper = InflaterSourceWrapper(buffer, inflater)

    override fun close() {
        source.close()
    }
}
