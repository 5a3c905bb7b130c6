/*
 * Draws one tab of a pager's tab row inside a lazy list: the label from items[index] with a short
 * bar beneath it. A tab counts as selected when the pager's current page equals its index. That
 * choice sets the colour, the bold weight and the bar's width. A click starts scrolling the pager
 * to that page in the given scope and reports the item.
 */
package welderex.hub

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * index is this tab's position in both items and the pager.
 */
@Composable
fun LazyItemScope.PagerItemContent(
    items: List<WordType>,
    pagerState: PagerState,
    scope: CoroutineScope,
    onItemClick: (WordType) -> Unit,
    selectedColor: Color,
    defaultColor: Color,
    index: Int
) {
    // An index outside items throws here.
    val item = items[index]
    val isSelected = pagerState.currentPage == index

    // The click uses a remembered interaction source with no indication, so no ripple is drawn.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The scroll is launched, not awaited, so onItemClick runs before the page change
                // finishes.
                scope.launch { pagerState.animateScrollToPage(index) }
                onItemClick(item)
            }
            .wrapContentWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On the selected tab, the bar below is 20 dp wide in the selected colour. On other tabs
        // it has zero width and a transparent fill.
        TextCard(
            text = item.name,
            color = if (isSelected) selectedColor else defaultColor,
            fontSize = 15.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
        // Underline indicator below the selected tab
        Box(
            modifier = Modifier
                .height(2.dp)
                .width(if (isSelected) 20.dp else 0.dp)
                .background(
                    if (isSelected) selectedColor else Color.Transparent,
                    RoundedCornerShape(2.dp)
                )
                .animateContentSize()
        )
    }
}
