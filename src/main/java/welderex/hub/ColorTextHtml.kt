// The app's Compose colour ColorTextHtml (missing): text of html parts.
package welderex.hub

import androidx.compose.ui.graphics.Color

val ColorTextHtml: Color = Color(0xFF666666)
