// The app's Compose colour ColorPrimary: the app's primary blue.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorPrimary: Color = Color(0xFF2F7CF6)
