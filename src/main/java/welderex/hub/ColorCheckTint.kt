// The app's Compose colour ColorCheckTint: tint of a checked mark.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorCheckTint: Color = Color(0xFF2F7CF6)
