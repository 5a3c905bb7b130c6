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
}
