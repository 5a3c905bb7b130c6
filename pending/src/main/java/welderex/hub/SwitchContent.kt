/*
 * Private composable that forwards state to WordInputContent, passing onCategoryClick as
 * onCategoryChange.
 */
package welderex.hub

import androidx.compose.runtime.Composable

@Composable
private fun SwitchContent(
    state: WordInputViewModel,
    onCategoryClick: (Boolean) -> Unit
) {
    WordInputContent(state = state, onCategoryChange = onCategoryClick)
}
