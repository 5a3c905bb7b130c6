package welderex.hub;

/** Collects the values SyncSettings is built from. */
public final class SyncSettingsBuilder {

    public Long timeoutMillis;
    public SyncPolicy policy;
    public Boolean enabled;
    public Boolean charging;
    public Boolean idle;
}
