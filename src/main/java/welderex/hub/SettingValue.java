package welderex.hub;

/** The value SettingsRecord keeps (missing from the tree; no member is called). */
public interface SettingValue {
}
