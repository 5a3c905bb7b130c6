package welderex.hub;

/** The source a ConfigSnapshot records (missing from the tree; no member is called). */
public interface SnapshotSource {
}
