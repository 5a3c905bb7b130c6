/*
 * Lays out a full-width row holding a text label and a Material switch, centred vertically and
 * padded 16dp at the sides and 8dp above and below. The caller owns the switch state: the row only
 * shows checked and passes each toggle to onCheckedChange.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SwitchRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium
        )
        // With fill = false the weight lets the switch use leftover width after the label without
        // being stretched to fill it.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .weight(1f, fill = false)
        )
    }
}
