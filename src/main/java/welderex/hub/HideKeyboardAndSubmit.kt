/*
 * Serves as a no-argument callback that hides the soft keyboard. It then either runs the view
 * model's search or shows a no-valid-words toast.
 */
package welderex.hub

import android.content.Context

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal class HideKeyboardAndSubmit(
    private val keyboardController: SoftwareKeyboardController?,
    private val callback: WordInputViewModel,
    private val context: Context,
    private val inputText: State<String>,
    private val inputEnabled: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // Search runs only when the text is non-empty and inputEnabled is false; empty text, or
        // enabled input, shows the toast instead.
        if (!inputText.value.isNullOrEmpty() && inputEnabled.value == false) {
            callback.search()
        } else {
            context.showContextToast(context.getString(R.string.no_valid_words))
        }
    }
}
