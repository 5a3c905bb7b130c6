package welderex.hub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * A clickable row under one WordType's suggestions. A tap runs the toggle for that key in
 * expandedMap.
 */
@Composable
fun SuggestPaginationSection(
    expandedMap: SnapshotStateMap<WordType, Boolean>,
    key: WordType,
    index: Int,
    items: LazyPagingItems<SuggestItem>
) {
    // Runs after every successful composition and passes the current index to the paging items
    // (reading an item tells the paging list which index was reached, so it loads the next page).
    SideEffect { if (index in 0 until items.itemCount) items[index] }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 12.dp)

    // Remembered per map and key, so the click action is not recreated on each recomposition.
    val toggleAction = remember(expandedMap, key) { ToggleExpandAction(expandedMap, key) }
    val finalModifier = modifier.safeClickable(toggleAction)

    Box(modifier = finalModifier, contentAlignment = Alignment.Center) {
        TextCard(
            fontSize = 15.sp,
            text = "\u70b9\u51fb\u67e5\u770b\u66f4\u591a",
            textColor = Color(4288256409),
            drawableRes = R.drawable.ic_sugg_arrow_down
        )
    }
}
