/*
 * Composes FreeRegistrationButton with a bare Modifier and a click handler that does nothing.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun PreviewFreeRegistrationButton() {
    FreeRegistrationButton(Modifier, onClick = {})
}
