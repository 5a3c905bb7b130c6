/*
 * Runs on every search text edit: it stores the new text in the view model, then reports whether
 * the result state applies.
 */
package welderex.hub

import androidx.compose.runtime.State

class SearchTextChangeAction(
    private val textState: WordInputViewModel,
    private val onResultChanged: (Boolean) -> Unit,
    private val queryState: State<String?>,
    private val enabledState: State<Boolean?>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.inputText.value = text
        // True only when the query is non-empty and enabled is exactly false; a null enabled value
        // gives false.
        onResultChanged.invoke(!queryState.value.isNullOrEmpty() && enabledState.value == false)
    }
}
