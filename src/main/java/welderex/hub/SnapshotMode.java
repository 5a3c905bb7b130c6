package welderex.hub;

/** The mode a ConfigSnapshot records (no member is called). */
public interface SnapshotMode {
}
