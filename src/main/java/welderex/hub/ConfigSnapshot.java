/*
 * Copies seven settings from a ConfigSnapshotBuilder into final fields once, at construction, so
 * later reassignments in the builder are not seen. The five numeric fields are boxed and can hold
 * null.
 */
package welderex.hub;

public final class ConfigSnapshot {
    public final Long startTime;
    public final SnapshotSource source;
    public final SnapshotMode mode;
    public final Integer width;
    public final Integer height;
    public final Integer depth;
    public final Integer quality;

    public ConfigSnapshot(ConfigSnapshotBuilder builder) {
        this.startTime = builder.startTime;
        this.source = builder.source;
        this.mode = builder.mode;
        this.width = builder.width;
        this.height = builder.height;
        this.depth = builder.depth;
        this.quality = builder.quality;
    }
}
