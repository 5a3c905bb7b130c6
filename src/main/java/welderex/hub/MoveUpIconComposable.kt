/*
 * Draws the move-up group icon, black when groupIndex is above 0 and gray at index 0 or below; it
 * adds no click handling itself.
 */
package welderex.hub

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun MoveUpIconComposable(groupIndex: Int) {
    Icon(
        painter = painterResource(id = R.drawable.ic_up),
        contentDescription = "上移分组",
        tint = if (groupIndex > 0) Color.Black else Color.Gray // 禁用状态颜色
    )
}
