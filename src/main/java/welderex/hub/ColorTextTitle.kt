// The app's Compose colour ColorTextTitle: titles.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorTextTitle: Color = Color(0xFF222222)
