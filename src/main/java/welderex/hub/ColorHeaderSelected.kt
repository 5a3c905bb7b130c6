// The app's Compose colour ColorHeaderSelected: selected header text.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorHeaderSelected: Color = Color(0xFF333333)
