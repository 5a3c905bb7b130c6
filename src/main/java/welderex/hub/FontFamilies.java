/*
 * Shared mutable static slots for three FontFamily values; each stays null until some code assigns
 * it.
 */
package welderex.hub;

import androidx.compose.ui.text.font.FontFamily;

public abstract class FontFamilies {
    public static FontFamily primaryFont;
    public static FontFamily secondaryFont;
    public static FontFamily tertiaryFont;
}
