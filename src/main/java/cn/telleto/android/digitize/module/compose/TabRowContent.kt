/*
 * Emits one clickable tab per list entry into a lazy row and highlights the entry whose index
 * matches the pager's current page. A click starts an animated pager scroll on the supplied
 * coroutine scope and then reports the index and tab to the caller. Each label comes from the
 * optional label callback and falls back to the tab's own label when there is no callback or it
 * returns null. Selected and unselected colours drive both the text and the underline.
 */
package cn.telleto.android.digitize.module.compose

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.base.AppWordListType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import welderex.hub.AppTextCard

internal class TabRowContent(
    private val tabs: List<AppWordListType>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val onTabClick: (Int, AppWordListType) -> Unit,
    private val onTabLabelRequest: ((AppWordListType) -> String?)?,
    private val selectedColor: Color,
    private val unselectedColor: Color
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Item keys are tab labels, so labels must be distinct among tabs because lazy list keys
        // must be unique.
        scope.itemsIndexed(
            items = tabs,
            key = { _, tab -> tab.label }
        ) { index, tab ->
            val isSelected = pagerState.currentPage == index
            // One interaction source per item is kept across recompositions, and the null
            // indication below means a tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The scroll is launched asynchronously, so onTabClick runs before the animation ends
            // and may still see the old currentPage.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            coroutineScope.launch { pagerState.animateScrollToPage(tabs.indexOf(tab)) }
                            onTabClick(index, tab)
                        }
                    )
                    .wrapContentWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppTextCard(
                    text = onTabLabelRequest?.invoke(tab) ?: tab.label,
                    color = if (isSelected) selectedColor else unselectedColor,
                    fontSize = 15.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )

                // Underline indicator, only visible for the selected tab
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
    }
}
