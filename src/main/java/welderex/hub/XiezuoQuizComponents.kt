/*
 * Renders a grid of menu cards with a title and footer, where cards past the first two are locked
 * for non-members. FuluCardGridScreen reads the page, the menu items and the membership flag from
 * the view model. It wraps each item in a FuluCardItem and places them all in VerticalGrid. Clicks
 * on a locked card go to onLockClick, and clicks on an open card pass the card id to onCardClick.
 */
package welderex.hub

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun FuluCardGridScreen(
    vm: MembershipViewModel,
    onLockClick: () -> Unit,
    onCardClick: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        // The quiz title is shown only on the QUIZ page, and every other page gets the xiezuo
        // title.
        QuizTitleHelper.Title(if (vm.page.value == MembershipViewModel.Page.QUIZ) stringResource(id = R.string.fulu_title_quiz) else stringResource(id = R.string.fulu_title_xiezuo))
        VerticalGrid {
            // Indices 0 and 1 are never locked. For example, a non-member with five items sees
            // indices 2, 3 and 4 locked, while a member sees none locked.
            vm.menuItems.value.forEachIndexed { index, item ->
                val locked = index >= 2 && !vm.isMember.value
                // 锁定的卡片点击时走解锁回调，否则传出卡片 id
                val onClick = remember(locked, onLockClick, onCardClick) {
                    { id: String -> if (locked) onLockClick() else onCardClick(id) }
                }
                FuluCardItem(info = item, showLock = locked, onClick = onClick)
            }
        }
        QuizTitleHelper.Footer()
    }
}

@Composable
fun FuluCardItem(
    info: FuluCkxxMenuInfo,
    showLock: Boolean = true,
    onClick: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(8.dp)
    // The whole card is clickable even when onClick is null, in which case a tap does nothing. A
    // null item id is sent as an empty string.
    Card(
        modifier = Modifier
            .padding(6.dp)
            .height(120.dp)
            .clickable { onClick?.invoke(info.id ?: "") },
        shape = shape
    ) {
        Box {
            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = info.ch ?: "",
                    style = androidx.compose.ui.text.TextStyle(
                        color = CardTextColor,
                        fontSize = 18.sp
                    )
                )
                Text(
                    text = info.en ?: "",
                    style = androidx.compose.ui.text.TextStyle(
                        color = CardTextColor,
                        fontSize = 16.sp
                    )
                )
            }
            // The lock strip is declared after the text Column, so it draws on top of the text. It
            // is pinned to the bottom of the card and spans its full width on a translucent black
            // band.
            if (showLock) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.25f))
                        .padding(6.dp)
                        .align(Alignment.BottomCenter),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_lock_iconify),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }
    }
}

@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    content: @Composable () -> Unit
) {
    // 子项按索引轮流放入各列，每列等宽，列内高度依次累加
    val policy = object : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            // Integer division drops the remainder. With maxWidth 1001 and two columns, each
            // column is 500 px wide and the rightmost pixel stays empty.
            val colWidth = constraints.maxWidth / columns
            // Children keep the parent's height limits but must take exactly the column width, so
            // every child in a column lines up.
            val childConstraints = constraints.copy(minWidth = colWidth, maxWidth = colWidth)
            val placeables = measurables.map { it.measure(childConstraints) }
            val heights = IntArray(columns) { 0 }
            placeables.forEachIndexed { index, p ->
                val col = index % columns
                heights[col] += p.height
            }
            // The grid is as tall as its tallest column. For example, with five children each 100
            // px tall in two columns, column 0 holds indices 0, 2 and 4 for 300 px, column 1 holds
            // indices 1 and 3 for 200 px, and the height is 300.
            val height = heights.maxOrNull() ?: constraints.minHeight
            // The reported height is capped at the parent's maxHeight, so a taller grid is not
            // given more room.
            return layout(constraints.maxWidth, height.coerceAtMost(constraints.maxHeight)) {
                val colY = IntArray(columns) { 0 }
                placeables.forEachIndexed { index, p ->
                    val col = index % columns
                    // placeRelative mirrors x in right-to-left layouts, which puts column 0 on the
                    // right side. Each child's y is the running total of heights already placed in
                    // its own column.
                    p.placeRelative(col * colWidth, colY[col])
                    colY[col] += p.height
                }
            }
        }
    }
    Layout(content = content, modifier = modifier, measurePolicy = policy)
}
