/*
 * Composable that passes its title, subtitle, hint, default flag and selection callback unchanged
 * to AddressPickerComposables.AddressPicker, with no state of its own.
 */
package welderex.hub

import androidx.compose.runtime.Composable

@Composable
fun ComposeLambdaInvoker(
    title: String,
    subtitle: String,
    hint: String,
    showDefault: Boolean?,
    onSelect: (String) -> Unit
) {
    AddressPickerComposables.AddressPicker(
        title = title,
        subtitle = subtitle,
        hint = hint,
        showDefault = showDefault,
        onSelect = onSelect
    )
}
