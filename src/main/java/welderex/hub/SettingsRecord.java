/*
 * Mutable holder of a setting value with a nullable timestamp and three nullable flags.
 */
package welderex.hub;

public final class SettingsRecord {
    public SettingValue value;

    public Long updatedAt;

    public Boolean visible;

    public Boolean enabled;

    public Boolean pinned;
}
