package welderex.hub;

/** The source a ConfigSnapshot records (no member is called). */
public interface SnapshotSource {
}
