// The app's page background colour of the module screens.
package welderex.hub

import androidx.compose.ui.graphics.Color

/** Light grey behind the module cards and their borders. */
val PageBackground = Color(0xFFF5F6F8)
