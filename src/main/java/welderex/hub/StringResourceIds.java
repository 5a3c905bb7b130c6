/*
 * Integer constants identifying three string resources for resource lookups.
 */
package welderex.hub;

public abstract class StringResourceIds {
    public static final int status_bar_notification_info_overflow = 2132020868;
    public static final int identifier_hiad_str_2 = 2132018493;
    public static final int identifier_hiad_str_3 = 2132018494;
}
