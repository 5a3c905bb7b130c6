/*
 * Puts every entry of the incoming map field into the local one and returns the result. A
 * non-mutable local map is copied first.
 */
package welderex.hub;

public final class MapMerger {
    public static final MapField merge(Object localInstance, Object incomingInstance) {
        MapField local = (MapField) localInstance;
        MapField incoming = (MapField) incomingInstance;

        // An empty incoming map returns local unchanged, with no copy and no finishMutation.
        if (!incoming.isEmpty()) {
            if (!local.isMutable) {
                local = local.mutableCopy();
            }
            if (!incoming.isEmpty()) {
                local.putAll(incoming);
            }
            local.finishMutation();
        }

        return local;
    }
}
