package welderex.hub

import coil.annotation.ExperimentalCoilApi
import java.io.Closeable

/** Closeable snapshot with abstract accessors for its source, metadata and paths. */
abstract class DiskSnapshot(): Closeable {
    abstract val source: LittleEndianSource

    /**
     * The opt-in is needed because Marker is marked ExperimentalCoilApi.
     */
    @OptIn(ExperimentalCoilApi::class)
    abstract val metadata: Marker?

    abstract val metadataFile: SnapshotPath?

    abstract val data: SnapshotPath

    @ExperimentalCoilApi
    abstract class Marker
}
