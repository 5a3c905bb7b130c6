// The app's Compose colour tokens: the named colours its cards, tabs and icons use.
package welderex.hub

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object AppColorTokens {
    /** A colour handed to android.view code as an ARGB int. */
    class ViewColor(val color: Color) {
        fun toAndroidColor(): Int = color.toArgb()
    }

    val Accent: Color = Color(0xFF2F7CF6)
    val Highlight: ViewColor = ViewColor(Color(0xFFFF7A00))
    val TabSelected: Color = Color(0xFF333333)
    val TabUnselected: Color = Color(0xFF999999)
    val TextPrimary: Color = Color(0xFF333333)
    val background: Color = Color(0xFFF5F6F8)
    val divider: Color = Color(0xFFE5E5E5)
    val icon: Color = Color(0xFF666666)
    val iconPrimary: Color = Color(0xFF333333)
    val iconSecondary: Color = Color(0xFF999999)
    val textClickable: Color = Color(0xFF2F7CF6)
    val textDefault: Color = Color(0xFF333333)
    val textRed: Color = Color(0xFFE53935)
}
