/*
 * Adapts a plain String callback to a TextFieldValue handler, forwarding only the text and
 * dropping selection and composition.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.ui.text.input.TextFieldValue

class DailyWordsChangeLambda(
    private val onDailyWordsChange: (String) -> Unit
) :  Function1<TextFieldValue, Unit> {

    override operator fun invoke(textFieldValue: TextFieldValue) {
        onDailyWordsChange(textFieldValue.text)
    }
}
