// Reaches coil's internal DiskLruCache, the journal cache this wrapper stands over
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import coil.disk.DiskLruCache
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher

class DiskCacheWrapper(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : DiskCache {

    /**
     * Each entry holds two files, index 0 for metadata and index 1 for data, which matches the
     * indices used by the editor and snapshot wrappers.
     */
    internal val diskCache = DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2)

    @Throws(IOException::class)
    override fun openEditor(key: String)= diskCache.edit(key.encodeUtf8().digest("SHA-256").hex())?.let(::EditorWrapper)

    @Throws(IOException::class)
    override operator fun get(key: String)= diskCache.get(key.encodeUtf8().digest("SHA-256").hex())?.let(::SnapshotWrapper)

    class EditorWrapper internal constructor(internal val editor: DiskLruCache.Editor) {
        fun getMetadata() = editor.file(0)

        fun getData() = editor.file(1)

        @Throws(IOException::class)
        fun commit() = editor.commitAndGet()?.let(::SnapshotWrapper)

        @Throws(IOException::class)
        fun abort() {
            // abort discards this edit.
            editor.abort()
        }
    }

    class SnapshotWrapper internal constructor(internal val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {
        // The returned paths are only valid while the snapshot stays open (file() checks it).
        override val metadata: Path get() = snapshot.file(0)

        override val data: Path get() = snapshot.file(1)

        @Throws(IOException::class)
        override fun edit() = snapshot.closeAndEdit()?.let(::EditorWrapper)

        @Throws(IOException::class)
        override fun close() {
            snapshot.close()
        }
    }
}
