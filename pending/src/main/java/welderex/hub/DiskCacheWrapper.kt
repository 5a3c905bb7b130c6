package welderex.hub

import welderex.hub.ByteString.Companion.encodeUtf8
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher

class DiskCacheWrapper(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : DiskCache {

    val diskCache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    /**
     * Keys are hashed with SHA-256 and hex-encoded, so any key maps to a fixed 64-character entry
     * name. The same hashing is used for get.
     */
    @Throws(IOException::class)
    override fun openEditor(key: String)= diskCache.edit(key.encodeUtf8().digest("SHA-256").hex())?.let(::EditorWrapper)

    @Throws(IOException::class)
    override operator fun get(key: String)= diskCache.get(key.encodeUtf8().digest("SHA-256").hex())?.let(::SnapshotWrapper)

    class EditorWrapper(val editor: DiskLruCache.Editor) {
        // Index 0 holds metadata and index 1 holds data. SnapshotWrapper reads the same indices.
        fun getMetadata() = editor.newSink(0)

        fun getData() = editor.newSink(1)

        @Throws(IOException::class)
        fun commit() = editor.commitAndGet()?.let(::SnapshotWrapper)

        @Throws(IOException::class)
        fun abort() {
            // complete(false) discards this edit.
            editor.complete(false)
        }
    }

    class SnapshotWrapper(val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {
        override fun getMetadata(): Path {
            // The returned paths are only valid while the snapshot stays open.
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.cleanFiles[0]
        }

        override fun getData(): Path {
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.cleanFiles[1]
        }

        @Throws(IOException::class)
        override fun edit() = snapshot.closeAndEdit()?.let(::EditorWrapper)

        @Throws(IOException::class)
        override fun close() {
            snapshot.close()
        }
    }
}
