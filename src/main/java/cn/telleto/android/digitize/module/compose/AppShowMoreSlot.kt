/*
 * Renders a centered "show more" footer for one word-list group. A click sets that group's entry
 * in the shared showAllStates map to true. The footer never sets it back to false. After each
 * composition, it also peeks at the paged item five positions ahead of itself.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppListWordModel
import welderex.hub.AppTextCard
import welderex.hub.safeClickable

internal class AppShowMoreSlot(
    private val currentType: AppWordListType,
    private val index: Int,
    private val lazyPagingItems: LazyPagingItems<AppListWordModel>,
    private val showAllStates: SnapshotStateMap<AppWordListType, Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // SideEffect runs after every successful composition, and peek reads a loaded item without
        // notifying Paging of access.
        SideEffect {
            // The bounds check keeps peek inside the list: at index 10, a count of 15 skips the
            // peek, while a count of 16 peeks index 15.
            if (index + 5 < lazyPagingItems.itemCount) {
                lazyPagingItems.peek(index + 5)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp).safeClickable(onClick = remember(currentType) { { showAllStates[currentType] = true } }),
            contentAlignment = Alignment.Center
        ) {
            // Shows a fixed grey prompt with a down-arrow icon at its end.
            AppTextCard(
                text = "点击查看更多",
                fontSize = 15.sp,
                color = Color(0xFF999999),
                endIconRes = R.drawable.ic_sugg_arrow_down
            )
        }
    }
}
