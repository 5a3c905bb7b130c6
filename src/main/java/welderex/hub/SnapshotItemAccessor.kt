package welderex.hub

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Reads the element at the index from the list (list[index]) and yields null. */
internal class SnapshotItemAccessor(private val list: SnapshotStateList<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read has effects: it records a snapshot state read and throws for an out-of-range
        // index.
        list[index]
        // The result is always null, whatever the element is.
        return null
    }
}
