package welderex.hub

import coil.annotation.ExperimentalCoilApi
import java.io.Closeable
import okio.Path

/** Closeable snapshot with abstract accessors for its source, metadata and paths. */
abstract class DiskSnapshot(): Closeable {
    abstract val source: LittleEndianSource

    /**
     * The opt-in is needed because Marker is marked ExperimentalCoilApi.
     */
    @OptIn(ExperimentalCoilApi::class)
    abstract val metadata: Marker?

    abstract val metadataFile: Path?

    abstract val data: Path

    @ExperimentalCoilApi
    abstract class Marker
}
