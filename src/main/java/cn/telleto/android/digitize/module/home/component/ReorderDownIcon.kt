/*
 * Down-arrow icon whose tint follows the same guard as ReorderDownAction.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal class ReorderDownIcon(
    private val currentIndex: Int,
    private val groupList: List<String>,
) {
    @Composable
    operator fun invoke() {
        // The icon is black when a later group exists and gray at the last index. It only shows
        // that state and handles no clicks itself.
        Icon(
            painter = painterResource(R.drawable.ic_down),
            contentDescription = "下移分组",
            tint = if (currentIndex < groupList.size - 1) Color.Black else Color.Gray,
        )
    }
}
