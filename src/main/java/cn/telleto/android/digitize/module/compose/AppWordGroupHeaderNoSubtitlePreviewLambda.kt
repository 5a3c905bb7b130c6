/*
 * Draws a fixed AppWordGroupHeader with a title, a null subtitle, and both expandable and expanded
 * set, not selected. Taps go to AppWordGroupHeaderNoSubtitleClick and do nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import welderex.hub.AppWordGroupHeader

internal class AppWordGroupHeaderNoSubtitlePreviewLambda : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() = AppWordGroupHeader(
        title = "词目",
        subtitle = null,
        expandable = true,
        expanded = true,
        selected = false,
        onClick = AppWordGroupHeaderNoSubtitleClick,
    )
}
