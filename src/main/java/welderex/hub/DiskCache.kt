package welderex.hub

import android.os.StatFs
import coil.annotation.ExperimentalCoilApi
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

/**
 * A key/value/metadata disk cache.
 */
interface DiskCache {

    val fileSystem: FileSystem
    /**
     * Get the snapshot associated with [key].
     *
     * @param key The key associated with the snapshot to retrieve.
     */
    @ExperimentalCoilApi
    operator fun get(key: String): DiskCacheWrapper.SnapshotWrapper?

    /**
     * Open an [DiskCacheWrapper.EditorWrapper] to edit the entry associated with [key].
     *
     * @param key The key to edit.
     */
    @ExperimentalCoilApi
    fun openEditor(key: String): DiskCacheWrapper.EditorWrapper?

    /** A view of a cache entry. */
    @ExperimentalCoilApi
    interface Snapshot : Closeable {

        val data: Path

        val metadata: Path

        /** Open an [DiskCacheWrapper.EditorWrapper] to edit the entry associated with this [Snapshot]. */
        fun edit(): DiskCacheWrapper.EditorWrapper?
    }

    /**
     * A builder to create instances of [DiskCache].
     */
    class Builder {

        private val fileSystem = FileSystem.SYSTEM
        var directory: Path? = null
        private val maxSizePercent = 0.02 // 2% of total disk space.
        private val minSize = 10L * 1024 * 1024 // 10MB (10 * 1024 * 1024 bytes)
        private val maxSize = 250L * 1024 * 1024 // 250MB  (250 * 1024 * 1024 bytes)
        private val dispatcher = Dispatchers.IO 

        /** Create a new [DiskCache] instance. */
        fun build(): DiskCacheWrapper {
            // The directory must be assigned before build; otherwise this throws
            // IllegalStateException.
            val directory = directory ?: error("directory == null")
            // Size is 2% of the volume, clamped to 10–250 MB: a 4096 MB volume gives about 82 MB,
            // a 64 GB one is capped at 250 MB, a 256 MB one is raised to 10 MB.
            val maxSize = when {
                maxSizePercent > 0 -> {
                    try {
                        val stat = StatFs(directory.toFile().absolutePath)
                        // Block count times block size is the volume's total capacity, not its
                        // free space.
                        val size = (maxSizePercent * stat.blockCountLong * stat.blockSizeLong).toLong()
                        size.coerceIn(minimumValue = minSize, maximumValue = maxSize)
                    } catch (_: Exception) {
                        minSize
                    }
                }
                else -> {
                    0L
                }
            }
            return DiskCacheWrapper(
                maxSize,
                directory,
                fileSystem,
                dispatcher,
            )
        }
    }
}
