/*
 * Integer identifiers of array resources; three are compile-time constants and two are set in the
 * static initializer, so only those two are read at run time.
 */
package welderex.hub;

public abstract class ArrayResIds {
    public static final int array_account_module_education;
    public static final int array_account_module_grade;
    public static final int hub_array_educational_devices_app_whitelist_cdsp = 2130903089;
    public static final int hub_array_educational_devices_cdsp_apps_product_part = 2130903090;
    public static final int hub_array_educational_devices_cdsp_apps_system_part = 2130903091;

    static {
        array_account_module_education = 2130903040;
        array_account_module_grade = 2130903041;
    }
}
