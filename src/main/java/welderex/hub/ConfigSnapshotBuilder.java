package welderex.hub;

/** Collects the values a ConfigSnapshot is built from. */
public final class ConfigSnapshotBuilder {

    public Long startTime;
    public SnapshotSource source;
    public SnapshotMode mode;
    public Integer width;
    public Integer height;
    public Integer depth;
    public Integer quality;
}
