package welderex.hub

import androidx.compose.ui.graphics.Color

/** Colours of the app theme that Compose screens draw with (the theme colour of the resources). */
object ThemeColors {
    /** Tint of section icons: the app's theme colour (res color theme_color). */
    val iconTint = Color(0xFF2F7BE5)
}
