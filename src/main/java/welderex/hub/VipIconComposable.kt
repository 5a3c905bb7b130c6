/*
 * Draws the VIP icon, using ic_home_vip when isVip holds true and ic_vip_grey otherwise. Reading
 * isVip.value during composition makes the icon recompose when that state changes.
 */
package welderex.hub

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun VipIconComposable(isVip: MutableState<Boolean>) {
    Icon(
        painter = painterResource(
            id =
                if (isVip.value == true) {
                    R.drawable.ic_home_vip
                } else {
                    R.drawable.ic_vip_grey
                }
        ),
        contentDescription = "Vip",
        // 避免强制着色，保留图标原始颜色
        tint = Color.Unspecified,
    )
}
