/*
 * mergeRecordsDelegate only forwards to mergeRecords, which returns null for any input; Compose's
 * snapshot system treats a null merge result as records that cannot be merged.
 */
package welderex.hub;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class SnapshotStateMerger {

    public static StateRecord mergeRecordsDelegate(StateObject state, StateRecord previous, StateRecord current, StateRecord applied) {
        return mergeRecords(state, previous, current, applied);
    }

    public static StateRecord mergeRecords(StateObject state, StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
