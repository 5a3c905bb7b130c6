package welderex.hub;

/** The policy SyncSettings carries (missing from the tree; no member is called). */
public interface SyncPolicy {
}
