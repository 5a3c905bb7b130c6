package welderex.hub;

/** The policy SyncSettings carries (no member is called). */
public interface SyncPolicy {
}
