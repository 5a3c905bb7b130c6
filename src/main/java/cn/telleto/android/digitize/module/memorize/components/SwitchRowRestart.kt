/*
 * Forwards the title, checked state and handler to the three-argument SwitchRow, which shows the
 * title.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable

@Composable
internal fun SwitchRow(title: String, subtitle: String, checkable: Boolean = true, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    SwitchRow(title, checked, onCheckedChange)
}
