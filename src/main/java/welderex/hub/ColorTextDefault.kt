// The app's Compose colour ColorTextDefault: body text.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorTextDefault: Color = Color(0xFF333333)
