/*
 * Captures the arguments for a WeeklyModuleItem call and replays them, unchanged, whenever the
 * instance is invoked inside a composition.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class WeeklyModuleItemCall(
    private val coverResId: Int?,
    private val badgeResId: Int?,
    private val modifier: Modifier,
    private val trailingIcon: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Nullable ids are forwarded as they are.
        WeeklyModuleItem(coverResId, badgeResId, modifier, trailingIcon)
    }
}
