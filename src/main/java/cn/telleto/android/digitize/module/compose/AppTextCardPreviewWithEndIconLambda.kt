/*
 * Draws one AppTextCard with fixed sample values: 14 sp text and only an end icon, tinted with
 * AppColorTokens.icon at 16 dp. startIconRes is left out, so AppTextCard uses its own default for
 * that parameter.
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

internal class AppTextCardPreviewWithEndIconLambda : Lambda<Unit>(2), @Composable () -> Unit {
    /**
     * Modifier is the bare companion, so no extra layout changes are applied.
     */
    @Composable
    override fun invoke() = AppTextCard(
        Modifier,
        text = "带右侧图标",
        fontSize = 14.sp,
        endIconRes = R.drawable.ic_sugg_arrow_down,
        iconTint = AppColorTokens.icon,
        iconSize = 16.dp,
    )
}
