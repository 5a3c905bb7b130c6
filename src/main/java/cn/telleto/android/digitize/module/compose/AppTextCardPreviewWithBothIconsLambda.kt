/*
 * Draws one AppTextCard with fixed sample values: 14 sp text with both a start icon and an end
 * icon, each tinted with AppColorTokens.icon at 16 dp. It takes no input and keeps no state, so
 * every call draws the same card.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welderex.hub.AppColorTokens
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlin.jvm.internal.Lambda
import welderex.hub.AppTextCard

internal class AppTextCardPreviewWithBothIconsLambda : Lambda<Unit>(2), @Composable () -> Unit {
    /**
     * Modifier is passed as the bare companion, so the card gets no added size, padding or other
     * changes.
     */
    @Composable
    override fun invoke() = AppTextCard(
        Modifier,
        text = "带双侧图标",
        fontSize = 14.sp,
        startIconRes = R.drawable.ic_arrow_left,
        endIconRes = R.drawable.ic_sugg_arrow_down,
        iconTint = AppColorTokens.icon,
        iconSize = 16.dp,
    )
}
