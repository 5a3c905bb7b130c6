/*
 * Draws a 1dp divider line between word rows. The divider is faded when the permission-limit flag
 * is set and the index is 2 or higher.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import welderex.hub.AppColorTokens

internal class AppWordDividerSlot(
    private val shouldShowPermissionLimitOverlay: Boolean,
    private val index: Int
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // This uses the same index rule as AppWordItemSlot, so a divider at a given index fades
        // together with the row at that index.
        val showRestrictedLook = shouldShowPermissionLimitOverlay && index >= 2
        // Restricted dividers are drawn at 40% opacity, and all others are fully opaque.
        val dividerModifier = Modifier.alpha(if (showRestrictedLook) 0.4f else 1f)
        HorizontalDivider(modifier = dividerModifier, thickness = 1.dp, color = AppColorTokens.divider)
    }
}
