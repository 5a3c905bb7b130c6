/*
 * Rewinds the buffer to position 0 after the copy, even when the copy throws, so it can be read
 * again from its start. The copy is then wrapped in a BufferedImageSource tied to the cache
 * directory, which is created if missing, and reported as a memory source. The factory makes one
 * fetcher per buffer.
 */
package welderex.hub

import java.nio.ByteBuffer

/**
 * An [ImageFetcher] that copies a [ByteBuffer] into an in-memory source.
 */

internal class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val dataSource: ScopeContext,
) : ImageFetcher {

    override suspend fun fetch(): FetchResult {
        val source = try {
            DataBuffer().apply { write(buffer) }
        } finally {
            buffer.position(0)
        }
        val context = dataSource.context
        // read kept for its class initialisation
        ConfigHolder.configs
        val cacheDir = context.cacheDir
        cacheDir.mkdirs()
        val key = BufferedImageSource(source, cacheDir, null)
        return TypedKey(key, null, DataSource2.MEMORY)
    }

    class ByteBufferFetcherFactory : ImageFetcher.Factory<ByteBuffer> {

        override fun create(data: ByteBuffer, options:ScopeContext): ImageFetcher? {
            return ByteBufferFetcher(data, options)
        }
    }
}
