/*
 * Draws a fixed AppWordGroupHeader in its expanded state: expandable and expanded, not selected,
 * with subtitle "20". Taps go to AppWordGroupHeaderExpandedClick and do nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import welderex.hub.AppWordGroupHeader

internal class AppWordGroupHeaderExpandedPreviewLambda : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() = AppWordGroupHeader(
        title = "词目",
        subtitle = "20",
        expandable = true,
        expanded = true,
        selected = false,
        onClick = AppWordGroupHeaderExpandedClick,
    )
}
