/*
 * Holds string resource ids for HMS install, bind-failure, confirm and spoof-warning messages and
 * an ID login button, as compile-time constants inlined at each use.
 */
package welderex.hub;

public abstract class HmsResourceIds {
    public static final int hms_apk_not_installed_hints = 2132018257;
    public static final int hms_bindfaildlg_message = 2132018258;
    public static final int hms_bindfaildlg_title = 2132018259;
    public static final int hms_confirm = 2132018265;
    public static final int hms_is_spoof = 2132018274;
    public static final int hms_spoof_hints = 2132018276;
    public static final int hwid_huawei_login_button_text = 2132018489;
}
