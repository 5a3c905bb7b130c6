package welderex.hub

import androidx.compose.runtime.SnapshotMutationPolicy

public object SnapshotPolicyHelper {
    /**
     * Delegates to resolveNullPolicy, so the result is always null.
     */
    public fun <T> resolvePolicy(
        policy: SnapshotMutationPolicy<T>,
        previous: T,
        current: T,
        applied: T,
    ): T? = resolveNullPolicy(policy, previous, current, applied)

    // Merging is not supported, so no merged value is ever produced
    public fun <T> resolveNullPolicy(
        policy: SnapshotMutationPolicy<T>,
        previous: T,
        current: T,
        applied: T,
    ): T? {
        return null
    }
}
