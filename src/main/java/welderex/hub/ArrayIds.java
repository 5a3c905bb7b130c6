/*
 * Holds integer resource IDs for three array resources; the values are consecutive, each one above
 * the previous.
 */
package welderex.hub;

// class containing IDs for arrays
public abstract class ArrayIds {
    public static final int hub_array_educational_devices_app_whitelist_cdsp = 2130903089;
    public static final int hub_array_educational_devices_cdsp_apps_product_part = 2130903090;
    public static final int hub_array_educational_devices_cdsp_apps_system_part = 2130903091;
}
