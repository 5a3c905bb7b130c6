/*
 * onChange is passed on as onChanged, and enabled and checked are passed by name, so their order
 * in SwitchRow does not matter.
 */
package welderex.hub

import androidx.compose.runtime.Composable

/**
 * Passes every argument unchanged to SwitchRow.
 */
@Composable
fun SwitchComposable(
    text: String,
    hint: String,
    checked: Boolean,
    enabled: Boolean,
    onChange: (Boolean) -> Unit
) {
    SwitchRow(text, hint, enabled = enabled, checked = checked, onChanged = onChange)
}
