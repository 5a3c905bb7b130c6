/*
 * Merge hooks for Compose state records. Both return null, which Compose treats as records that
 * cannot be merged.
 */
package welderex.hub

import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord

object SnapshotRecordMerger {
    @JvmStatic
    fun mergeRecords(
        state: StateObject,
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        return null
    }

    @JvmStatic
    fun defaultMergeRecords(
        state: StateObject,
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        // The default form passes its arguments through unchanged.
        return mergeRecords(state, previous, current, applied)
    }
}
