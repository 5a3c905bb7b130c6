/*
 * Fixed int identifiers for indicator defaults; as compile-time constants they are copied into
 * callers, so changing one needs those callers recompiled.
 */
package welderex.hub;

public abstract class IndicatorStyleIds {
    public static final int default_circle_indicator_centered = 2131034114;
    public static final int default_circle_indicator_snap = 2131034115;
    public static final int default_line_indicator_centered = 2131034116;
    public static final int default_title_indicator_selected_bold = 2131034117;
    public static final int default_underline_indicator_fades = 2131034118;
}
