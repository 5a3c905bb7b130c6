/*
 * Exposes the ordinals of platform ColorSpace.Named constants and the alpha of a Color, all of
 * which need the API level that introduced these classes.
 */
package welderex.hub;

import android.graphics.Color;
import android.graphics.ColorSpace;

public abstract class ColorSpaceIds {
    /**
     * Ordinals come from the platform enum's declaration order, not from any stable id.
     */
    public static int proPhotoRgbOrdinal() {
        return ColorSpace.Named.PRO_PHOTO_RGB.ordinal();
    }

    /**
     * Component 3 is alpha for three-component models such as RGB and XYZ; other models place it
     * elsewhere.
     */
    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static int cieXyzOrdinal() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static int dciP3Ordinal() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static int displayP3Ordinal() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static int extendedSrgbOrdinal() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static int linearExtendedSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }

    public static int linearSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    public static int ntsc1953Ordinal() {
        return ColorSpace.Named.NTSC_1953.ordinal();
    }

    public static int srgbOrdinal() {
        return ColorSpace.Named.SRGB.ordinal();
    }
}
