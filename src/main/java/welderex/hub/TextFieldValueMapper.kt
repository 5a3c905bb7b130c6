/*
 * Forwards only the text of each TextFieldValue to a string callback, dropping selection.
 */
package welderex.hub

import androidx.compose.ui.text.input.TextFieldValue

class TextFieldValueMapper(private val onTextChange: (String) -> Unit) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        onTextChange(value.text)
    }
}
