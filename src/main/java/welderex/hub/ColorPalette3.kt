// The app's Compose grey palette.
package welderex.hub

import androidx.compose.ui.graphics.Color

object ColorPalette3 {
    val darkGray: Color = Color(0xFF333333)
}
