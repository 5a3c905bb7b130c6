/*
 * Draws a fixed AppWordGroupHeader with expandable false while expanded stays true, not selected,
 * with subtitle "20". Taps go to AppWordGroupHeaderNotExpandableClick and do nothing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import welderex.hub.AppWordGroupHeader

internal class AppWordGroupHeaderNotExpandablePreviewLambda : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() = AppWordGroupHeader(
        title = "词目",
        subtitle = "20",
        expandable = false,
        expanded = true,
        selected = false,
        onClick = AppWordGroupHeaderNotExpandableClick,
    )
}
