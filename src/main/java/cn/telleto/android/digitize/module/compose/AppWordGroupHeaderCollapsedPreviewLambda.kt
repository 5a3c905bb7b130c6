/*
 * Draws a fixed AppWordGroupHeader in its collapsed state: expandable but not expanded, not
 * selected, with subtitle "20". Taps go to AppWordGroupHeaderCollapsedClick and do nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import welderex.hub.AppWordGroupHeader

internal class AppWordGroupHeaderCollapsedPreviewLambda : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() = AppWordGroupHeader(
        title = "词目",
        subtitle = "20",
        expandable = true,
        expanded = false,
        selected = false,
        onClick = AppWordGroupHeaderCollapsedClick,
    )
}
