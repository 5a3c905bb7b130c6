package welderex.hub;

/** The mode a ConfigSnapshot records (missing from the tree; no member is called). */
public interface SnapshotMode {
}
