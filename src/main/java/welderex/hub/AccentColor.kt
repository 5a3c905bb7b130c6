// The app's accent colour: the blue used for selected course tabs and marks.
package welderex.hub

import androidx.compose.ui.graphics.Color

val AccentColor: Color = Color(0xFF2F7CF6)
