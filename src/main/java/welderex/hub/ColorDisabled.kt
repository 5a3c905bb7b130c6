// The app's Compose colour ColorDisabled: disabled controls.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorDisabled: Color = Color(0xFFCCCCCC)
