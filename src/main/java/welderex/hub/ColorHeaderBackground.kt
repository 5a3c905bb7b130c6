// The app's Compose colour ColorHeaderBackground: card header background.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorHeaderBackground: Color = Color(0xFFF5F6F8)
