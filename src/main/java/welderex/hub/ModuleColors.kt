// The app's text colours of the module edit screen.
package welderex.hub

import androidx.compose.ui.graphics.Color

object ModuleColors {
    /** Group titles. */
    val titleText = Color(0xFF333333)

    /** Hints under the titles. */
    val hintText = Color(0xFF999999)
}
