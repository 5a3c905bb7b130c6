/*
 * Shows the VIP icon, choosing its drawable by preview mode and keeping the resource's own colors.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal class VipIconLambda(
    private val isPreview: Boolean,
    private val topVipIconRes: Int,
) {
    @Composable
    operator fun invoke() {
        // In preview the bundled ic_home_vip drawable is used. Otherwise the caller-supplied
        // resource id is used, and it must name a valid drawable.
        Icon(
            painter = painterResource(
                id = if (isPreview) {
                    R.drawable.ic_home_vip
                } else {
                    topVipIconRes
                }
            ),
            contentDescription = "Vip",
            // 使用 Unspecified，保留图标资源原有的颜色。
            tint = Color.Unspecified
        )
    }
}
