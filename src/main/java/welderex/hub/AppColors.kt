package welderex.hub

import androidx.compose.ui.graphics.Color

/**
 * Values are ARGB with alpha in the top byte: 0xFF is opaque, 0x7F is about 50%, and Color(0) is
 * fully transparent.
 */
object AppColors {
    private val White = Color(0xFFFFFFFF)
    private val WhiteTranslucent = Color(0x7FFFFFFF)
    private val Black = Color(0xFF000000)
    private val BlackTranslucent = Color(0x7F000000)
    private val Transparent = Color(0)
    private val Red = Color(0xFFE4504F)
    val paletteColor1 = Color(0xFFE1E1E1)
    val paletteColor2 = Color(0xFF343434)
    val paletteColor3 = Color(0xFF939191)
    val paletteColor4 = Color(0xFF565E75)
    val paletteColor5 = Color(0xFFDC5050)
    /**
     * Same value as paletteColor5.
     */
    val paletteColor6 = Color(0xFFDC5050)
    val paletteColor7 = Color(0xFF4E4E4E)
    val paletteColor8 = Color(0xFFE9E9E9)
    val paletteColor9 = Color(0xFF000000)
    val paletteColor10 = Color(0xFF5F5F5F)
    private val LightGrayBlue = Color(0xFFEFEFF4)
    private val TextBlack = Color(0xFF000000)
    private val LightGray = Color(0xFFF5F5F5)

    // Named colours of the Compose screens, each the value of the resource colour of the same
    // meaning (res/values/colors.xml) or, where there is none, the colour the same screen draws with.
    /** Main text (font_color_main). */
    val text = Color(0xFF333333)
    val textPrimary = Color(0xFF333333)
    val textTitle = Color(0xFF333333)
    val titleText = Color(0xFF333333)
    val textNormal = Color(0xFF333333)
    /** Secondary text (font_color_hint). */
    val textSecondary = Color(0xFF999999)
    /** A word's definition text (word_def_text). */
    val bodyText = Color(0xFF424242)
    /** Selected text, outlined buttons and their labels (theme_color). */
    val textSelected = Color(0xFF2F7BE5)
    val border = Color(0xFF2F7BE5)
    val button = Color(0xFF2F7BE5)
    /** Section icons (theme_color, as ThemeColors.iconTint). */
    val iconTint = Color(0xFF2F7BE5)
    /** Trailing arrows (base_gray). */
    val arrowTint = Color(0xFF9E9E9E)
    /** An unselected tab's label (color_text_index_indicator_unselect). */
    val unselectedColor = Color(0xFF888888)
    /** Page background (base_bg_color). */
    val background = Color(0xFFF5F5F5)
    /** Divider lines and neutral frames: the colour the bookshelf and book screens draw their dividers with. */
    val divider = Color(0xFFE9E9EA)
    val neutral = Color(0xFFE9E9EA)
}
