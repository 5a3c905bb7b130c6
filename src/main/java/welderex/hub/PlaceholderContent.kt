/*
 * Decoration for a text field: while the value is empty it shows the placeholder in grey, or an
 * empty text when there is none, then always shows the inner field.
 */
package welderex.hub

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class  PlaceholderContent(
    private val value: String,
    private val placeholder: String?
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (value.isEmpty()) Text(placeholder ?: "", color = Color(0xFF888888))
        innerTextField()
    }
}
