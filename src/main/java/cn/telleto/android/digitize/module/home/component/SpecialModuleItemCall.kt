/*
 * Captures a title, cover id, modifier and trailing icon, then replays them into SpecialModuleItem
 * from welderex.hub when invoked during composition.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import welderex.hub.SpecialModuleItem

internal class SpecialModuleItemCall(
    private val title: String?,
    private val coverResId: Int?,
    private val modifier: Modifier,
    private val trailingIcon: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Null title or id passes through unchanged.
        SpecialModuleItem(title, coverResId, modifier, trailingIcon)
    }
}
