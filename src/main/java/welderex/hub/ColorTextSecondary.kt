// The app's Compose colour ColorTextSecondary: secondary text and icons.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorTextSecondary: Color = Color(0xFF999999)
