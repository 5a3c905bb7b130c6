package welderex.hub

import androidx.compose.ui.graphics.Color

/**
 * All colors are fully opaque ARGB. color09 and color10 hold the same value.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
object ColorPalette {

    val color01 = Color(0xFFF8F8F8)
    val color02 = Color(0xFF7F7F7F)
    val color03 = Color(0xFFF1F1F1)
    val color04 = Color(0xFFC4C6F4)
    val color05 = Color(0xFF00CD66)
    val color06 = Color(0xFF343434)
    val color07 = Color(0xFFEA5252)
    val color08 = Color(0xFF888888)
    val color09 = Color(0xFF1F7FFF)
    val color10 = Color(0xFF1F7FFF)
    val color11 = Color(0xFFF5F5F5)

    // Names the callers give the palette's roles; each is the colour the twin or sibling screen
    // uses in the same place.
    /** Title text (main text colour; MissionComponents' card title is color06). */
    val titleColor = color06
    /** The word-input screen's top-bar title and group headers (title text, as titleColor). */
    val backgroundColor = color06
    /** Empty-state text (EmptyModulesItem, twin of MyModulesTabEmptyItem, uses color08). */
    val bodyText = color08
    /** The word-input screen's "no valid words" hint (secondary text, as bodyText). */
    val outlineColor = color08
    /** The collection pagers' selected-tab bar (the palette's selected-state blue). */
    val onSurfaceColor = color09
    val tabIndicator = color09

}
