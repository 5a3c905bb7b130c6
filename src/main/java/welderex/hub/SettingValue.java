package welderex.hub;

/** The value SettingsRecord keeps (no member is called). */
public interface SettingValue {
}
