/*
 * Provides a static merge that yields null for any inputs, plus an entry point that forwards its
 * four arguments to it unchanged.
 */
package welderex.hub;

import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class SnapshotMerger {
    // Default merge: no merged value is produced
    public static Object merge(SnapshotMutationPolicy policy, Object previous, Object current, Object applied) {
        return null;
    }

    public static Object invokeMerge(SnapshotMutationPolicy policy, Object previous, Object current, Object applied) {
        return merge(policy, previous, current, applied);
    }
}
