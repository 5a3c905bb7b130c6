/*
 * Snapshot of sync options copied from a builder: a timeout, a policy and three flags, all boxed
 * so each can be null.
 */
package welderex.hub;

public final class SyncSettings {
    public final Boolean charging;
    public final Boolean enabled;
    public final Boolean idle;
    public final SyncPolicy policy;
    public final Long timeoutMillis;

    public SyncSettings(SyncSettingsBuilder syncSettingsBuilder) {
        this.timeoutMillis = syncSettingsBuilder.timeoutMillis;
        this.policy = syncSettingsBuilder.policy;
        this.enabled = syncSettingsBuilder.enabled;
        this.charging = syncSettingsBuilder.charging;
        this.idle = syncSettingsBuilder.idle;
    }
}
