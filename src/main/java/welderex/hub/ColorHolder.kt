// The app's Compose title colour holder.
package welderex.hub

import androidx.compose.ui.graphics.Color

object ColorHolder {
    val titleTextColor: Color = Color(0xFF333333)
}
