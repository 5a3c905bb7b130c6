// The app's bookshelf background colour.
package welderex.hub

import androidx.compose.ui.graphics.Color

val BookshelfBackground: Color = Color(0xFFF5F6F8)
