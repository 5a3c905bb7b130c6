/*
 * Copies the text of the first clipboard item into the view model's input, then tells onResult
 * whether the caller should clear, using the two Compose states as they are at call time.
 */
package welderex.hub

import android.content.Context
import androidx.compose.runtime.State

class ClipboardPasteAction(
    val viewModel: WordInputViewModel,
    val appContext: Context,
    val onResult: (Boolean) -> Unit,
    val text: State<String?>,
    val enabled: State<Boolean?>
) : () -> Unit {
    override fun invoke() {
        val cm = appContext.getSystemService(Context.CLIPBOARD_SERVICE)
                as android.content.ClipboardManager
        // A missing clip, an empty clip or an item with no text all give an empty string, so the
        // input is overwritten even when nothing is pasted.
        val pastedText = cm.primaryClip?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)?.text?.toString() ?: ""
        viewModel.inputText. value = pastedText
        // True only when text is non-empty and enabled is exactly false; for example, text "ab"
        // with enabled null gives false.
        val shouldClear = !text.value.isNullOrEmpty() && enabled.value == false
        onResult(shouldClear)
    }
}
