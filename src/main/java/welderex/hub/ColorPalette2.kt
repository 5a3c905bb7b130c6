/*
 * A singleton holding six Compose Color properties: colorPrimary and colorOnPrimary are set by
 * their own initializers, and the other four are assigned inside the init block.
 */
package welderex.hub

import androidx.compose.ui.graphics.Color

object ColorPalette2 {
    val colorPrimary = Color(0xFF2F8EF0)
    val colorOnPrimary = Color(0xFF484848)
    /**
     * These four vals have no initializers, so each must be assigned exactly once in init before
     * the object finishes initializing.
     */
    val colorAccentBlue: Color
    val colorGray: Color
    val colorLightGray: Color
    val colorMediumGray: Color

    /**
     * This runs once, on first access to the object, after the two initialized properties above.
     */
    init {
        Color(0xFF438D49)
        Color(0xFFEA5252)
        Color(0xFF4D55BB)
        Color(0xFF78788C)
        Color(0xFFFFD63A)
        Color(0xFFEDEDED)
        Color(0xFFBDBDBD)
        Color(0xFF6754FF)
        Color(0xFF6D6D6D)
        Color(0xFF858585)
        Color(0xFF959595)
        Color(0xFF343434)
        Color(0xFF7CA378)
        colorAccentBlue = Color(0xFF207CF5)
        colorGray = Color(0xFF939191)
        Color(0xFFF7F7F7)
        Color(0xFF0B8700)
        Color(0xFF207BD5)
        Color(0xFFA6A3A3)
        Color(0xFFA95700)
        Color(0xFFE1E1E1)
        Color(0xFF438D49)
        Color(0xFFF9FCEE)
        Color(0xFFF1F1F1)
        Color(0xFFD94C00)
        Color(0xFF253725)
        Color(0xFFFF9924)
        colorLightGray = Color(0xFFBBBBBB)
        colorMediumGray = Color(0xFF666666)
        Color(0xFF056C39)
    }
}
