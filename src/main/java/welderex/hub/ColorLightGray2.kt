// The app's Compose colour ColorLightGray2: unselected chip background.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorLightGray2: Color = Color(0xFFF2F3F5)
