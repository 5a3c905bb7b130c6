// The app's Compose font cache: title and body families, loaded once by the cards that use them.
package welderex.hub

import androidx.compose.ui.text.font.FontFamily

object AppFonts {
    var titleFamily: FontFamily? = null
    var bodyFamily: FontFamily? = null
}
