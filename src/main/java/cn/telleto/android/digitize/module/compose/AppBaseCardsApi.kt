/*
 * Gathers shared composables under one object: thin pass-throughs to the hub's icon, loading and
 * empty cards and to material3 Text, plus a paragraph text and a tab pager. TabPager keeps its
 * pager in step with two sources. A LaunchedEffect keyed on tabs and selectedType jumps the pager
 * when the caller's selection changes. A tab click reports the type and animates the pager in a
 * remembered coroutine scope. The pager's current page alone decides which title is highlighted,
 * so a swipe recolours the titles without calling onTabClick.
 */
package cn.telleto.android.digitize.module.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.base.AppWordListType
import kotlinx.coroutines.launch
import welderex.hub.AppEmptyCard
import welderex.hub.AppLoadingCard

/** The shared cards of the search pages under the names their callers use (AppBaseCards.X). */
object AppBaseCards {

    /** An icon button; the hub's ClickableIcon. */
    @Composable
    fun ClickableIcon(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        tint: Color = Color.Unspecified,
        onClick: () -> Unit
    ) = welderex.hub.ClickableIcon(modifier = modifier, icon = iconRes, tint = tint, onClick = onClick)

    /** One line of plain text. */
    @Composable
    fun AppText(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = 16.sp,
        fontWeight: FontWeight? = null
    ) = Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight)

    /** A paragraph of plain text; a null text shows nothing. Line height is [fontSize] times [lineHeightMultiplier]. */
    @Composable
    fun ParagraphText(
        modifier: Modifier = Modifier,
        text: String?,
        textColor: Color = Color.Unspecified,
        fontSize: TextUnit = 15.sp,
        textAlign: TextAlign = TextAlign.Start,
        lineHeightMultiplier: Float = 1f
    ) {
        // A null text returns before any Text is emitted, so the modifier takes no space either.
        if (text == null) return
        // Line height scales with the font size: 15.sp with a multiplier of 1.4 gives 21.sp.
        Text(
            text = text,
            modifier = modifier,
            color = textColor,
            fontSize = fontSize,
            textAlign = textAlign,
            lineHeight = fontSize * lineHeightMultiplier
        )
    }

    /** The "loading" card. */
    @Composable
    fun LoadingView(modifier: Modifier = Modifier) = AppLoadingCard(modifier = modifier)

    /** The "nothing here" card. */
    @Composable
    fun EmptyView() = AppEmptyCard()

    /**
     * A row of tab titles (each type's label) over a pager with one page per tab. A tab click
     * reports the type and turns the pager to its page; a new [selectedType] turns the pager too.
     */
    @Composable
    fun TabPager(
        modifier: Modifier = Modifier,
        pagerState: PagerState,
        tabs: List<AppWordListType>,
        selectedType: AppWordListType?,
        onTabClick: (AppWordListType) -> Unit,
        content: @Composable (Int) -> Unit,
        selectedColor: Color = Color(0xFF333333),
        unselectedColor: Color = Color(0xFF999999)
    ) {
        // The scope belongs to this composition, so tab-click animations are cancelled when
        // TabPager leaves the composition.
        val scope = rememberCoroutineScope()
        // Runs again only when tabs or selectedType change, not on every recomposition or swipe.
        LaunchedEffect(tabs, selectedType) {
            // A null selection, or a type not in tabs, gives -1 and leaves the pager where it is.
            // For example, tabs [A, B, C] with C selected gives index 2.
            val index = if (selectedType != null) tabs.indexOf(selectedType) else -1
            // scrollToPage jumps without animation, and it is skipped when the pager already shows
            // that page.
            if (index >= 0 && index != pagerState.currentPage) pagerState.scrollToPage(index)
        }
        Column(modifier = modifier) {
            // With one tab or none, no title row is drawn, only the pager.
            if (tabs.size > 1) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The item index doubles as the page number, so tab i turns the pager to page
                    // i.
                    itemsIndexed(tabs) { index, tab ->
                        Text(
                            text = tab.label,
                            color = if (pagerState.currentPage == index) selectedColor else unselectedColor,
                            fontSize = 15.sp,
                            modifier = Modifier.clickable {
                                // The caller hears the click before the animation starts. If the
                                // caller sets selectedType in response, the LaunchedEffect above
                                // also runs for the new type.
                                onTabClick(tab)
                                // The animation needs a coroutine, and a click handler is not a
                                // composable context, so it is launched in the remembered scope.
                                scope.launch { pagerState.animateScrollToPage(index) }
                            }
                        )
                    }
                }
            }
            // weight(1f) gives the pager the height left under the title row. The page count comes
            // from pagerState, not from tabs.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                content(page)
            }
        }
    }
}
