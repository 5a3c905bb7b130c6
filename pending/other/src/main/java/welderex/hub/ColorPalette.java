/*
 * Defines fixed Compose colors as static long fields, each built by ColorKt.Color from a packed
 * 32-bit ARGB value. The static initializer runs once when the class is initialized, so every
 * field is assigned before any reader can see it.
 */
package welderex.hub;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    /**
     * Only backgroundColor is set inline; the other five final fields have no initializer, so the
     * language requires the static block below to assign each of them exactly once.
     */
    public static final long backgroundColor = ColorKt.Color(4282927176L);
    public static final long onSurfaceColor;
    public static final long outlineColor;
    public static final long primaryVariantColor;
    public static final long secondaryColor;
    public static final long surfaceColor;

    static {
        ColorKt.Color(4282617161L);
        ColorKt.Color(4293546578L);
        ColorKt.Color(4283258299L);
        ColorKt.Color(4286085260L);
        ColorKt.Color(4294956602L);
        ColorKt.Color(4293783021L);
        ColorKt.Color(4290624957L);
        ColorKt.Color(4284962047L);
        ColorKt.Color(4285361517L);
        ColorKt.Color(4286940549L);
        ColorKt.Color(4287993237L);
        ColorKt.Color(4281611316L);
        ColorKt.Color(4286358392L);
        onSurfaceColor = ColorKt.Color(4280319221L);
        primaryVariantColor = ColorKt.Color(4287861137L);
        ColorKt.Color(4294440951L);
        ColorKt.Color(4278945536L);
        ColorKt.Color(4280318933L);
        ColorKt.Color(4289110947L);
        ColorKt.Color(4289287936L);
        ColorKt.Color(4292993505L);
        ColorKt.Color(4282617161L);
        ColorKt.Color(4294573294L);
        ColorKt.Color(4294046193L);
        ColorKt.Color(4292430848L);
        ColorKt.Color(4280629029L);
        ColorKt.Color(4294940964L);
        secondaryColor = ColorKt.Color(4290493371L);
        outlineColor = ColorKt.Color(4284900966L);
        ColorKt.Color(4278545465L);
        surfaceColor = ColorKt.Color(4281306864L);
    }
}
