/*
 * Holds data first as an open source and, when a file path is requested, drains it into a
 * temporary file in the cache directory and serves that file from then on. All methods that touch
 * the source and file fields are synchronized. getData drops the source after copying it, and
 * getSource then opens a new source on the file. close deletes any temporary file, and later data
 * calls fail the closed check.
 */
package welderex.hub

import java.io.File

/**
 * Data held either as an open source or as a temporary file in [cacheDirectory].
 * The temporary file is removed on [close].
 */
class FileBackedCache(
    initialSource: LittleEndianSource,
    val cacheDirectory: File,
    val metadataSnapshot: DiskSnapshot.Marker?
) : DiskSnapshot() {
    private var source: LittleEndianSource?
    private var cachedFile: FilePath? = null
    private var closed: Boolean = false

    init {
        this.source = initialSource
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    @Synchronized
    override fun getData(): FilePath {
        checkNotClosed()
        // Later calls return this file, so the source is drained at most once.
        cachedFile?.let {
            return it
        }

        val tmpFile = FilePath.fromFile(File.createTempFile("tmp", null, cacheDirectory))
        Buffers.bufferedSink(FileSystems.system.openSink(tmpFile)).use { sink -> sink.drainSource(source!!) }
        source = null
        cachedFile = tmpFile
        return tmpFile
    }

    @Synchronized
    override fun getMetadataFile(): FilePath? {
        checkNotClosed()
        return cachedFile
    }

    override fun getMetadata(): DiskSnapshot.Marker? {
        return metadataSnapshot
    }

    @Synchronized
    override fun getSource(): LittleEndianSource {
        checkNotClosed()

        source?.let { return it }

        // Reached only after getData has nulled the source, so the cached file is set here.
        val cachedFile = this.cachedFile!!
        return Buffers.bufferedSource(FileSystems.system.openSource(cachedFile)).also { this.source = it }
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.let { ConfigHolder.closeQuietly(it) }
        cachedFile?.let { FileSystems.system.delete(it) }
    }

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }
}
