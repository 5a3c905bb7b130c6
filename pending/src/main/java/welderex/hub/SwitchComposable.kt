package welderex.hub

import androidx.compose.runtime.Composable

/**
 * Passes every argument unchanged to switchRow.
 */
@Composable
fun SwitchComposable(
    text: String,
    hint: String,
    checked: Boolean,
    enabled: Boolean,
    onChange: (Boolean) -> Unit
) {
    switchRow(text, hint, checked, enabled, onChange)
}
