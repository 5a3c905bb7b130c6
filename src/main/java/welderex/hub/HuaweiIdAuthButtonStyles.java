/*
 * Styleable attribute array holding three attribute ids, with index constants 0 to 2 that give
 * each entry's position when typed attribute values are read.
 */
package welderex.hub;

public abstract class HuaweiIdAuthButtonStyles {

    public static final int[] HuaweiIdAuthButton = {2130969250, 2130969251, 2130969252};
    public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
    public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
    public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
}
