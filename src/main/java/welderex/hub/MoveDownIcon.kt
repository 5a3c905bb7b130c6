/*
 * Draws the move-down icon, black when another group follows groupIndex and gray for the last one.
 * With 3 groups, index 2 is gray, and an empty list makes every index gray.
 */
package welderex.hub

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun MoveDownIcon(groupIndex: Int, groups: List<String>) {
    Icon(
        painterResource(R.drawable.ic_down),
        contentDescription = "下移分组",
        tint = if (groupIndex < (groups.size - 1)) {
            Color.Black
        } else {
            Color.Gray
        }
    )
}
