/*
 * Returns button content that draws text in ColorPalette3.darkGray, using an empty string when
 * text is null.
 */
package welderex.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

public fun buttonLabel(text: String?): @Composable() RowScope.() -> Unit {
    return (@Composable {
        Text(
            text = text ?: "",
            color = ColorPalette3.darkGray
        )
    })
}
