/*
 * Up-arrow icon whose tint follows the index guard in ReorderUpAction.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal class ReorderUpIcon(
    private val currentIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // The icon is black when an earlier group exists and gray at index 0. It is purely visual
        // and handles no clicks.
        Icon(
            painter = painterResource(R.drawable.ic_up),
            contentDescription = "上移分组",
            tint = if (currentIndex > 0) Color.Black else Color.Gray,
        )
    }
}
