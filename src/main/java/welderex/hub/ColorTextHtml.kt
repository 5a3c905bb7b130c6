// The app's Compose colour ColorTextHtml: text of html parts.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorTextHtml: Color = Color(0xFF666666)
