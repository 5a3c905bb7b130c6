// The app's Compose colour ColorHeaderNormal: unselected header text.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorHeaderNormal: Color = Color(0xFF999999)
