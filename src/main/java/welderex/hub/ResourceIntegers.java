/*
 * Holds seven int constants named after integer resources. Each is a compile-time constant, so
 * javac copies its value into the code that reads it, and changing one needs those callers
 * recompiled.
 */
package welderex.hub;

public abstract class ResourceIntegers {
    public static final int status_bar_notification_info_maxnum = 2131427413;
    public static final int cancel_button_image_alpha = 2131427333;
    public static final int default_circle_indicator_orientation = 2131427336;
    public static final int default_title_indicator_footer_indicator_style = 2131427337;
    public static final int default_title_indicator_line_position = 2131427338;
    public static final int default_underline_indicator_fade_delay = 2131427339;
    public static final int default_underline_indicator_fade_length = 2131427340;
}
