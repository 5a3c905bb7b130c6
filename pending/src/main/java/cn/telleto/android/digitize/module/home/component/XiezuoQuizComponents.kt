/*
 * Composables for the Fulu quiz and writing card screen. FuluCardGridScreen shows a title chosen
 * by the view model's current module. Below it, a VerticalGrid filled by FuluCardGridContent from
 * vm.contentList, with the lock and card callbacks and the oxford9Authorized flag passed through.
 * BottomPublishInfos comes last. FuluCardItem is a fixed-height clickable card, and VerticalGrid
 * is a Layout driven by VerticalGridMeasurePolicy.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.home.vm.HomeFuluViewModel
import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun FuluCardGridScreen(
    vm: HomeFuluViewModel,
    onLockClick: () -> Unit,
    onCardClick: (FuluCkxxMenuInfo) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // Only the QUIZ module gets the quiz title; every other module value gets the xiezuo
        // title.
        val titleRes =
            if (vm.currentModule.value == HomeFuluViewModel.HomeFuluModule.QUIZ) {
                R.string.fulu_title_quiz
            } else {
                R.string.fulu_title_xiezuo
            }
        CkxxMuluTitle(
            title = stringResource(id = titleRes)
        )
        // No column count is given, so the grid uses VerticalGrid's default of 2.
        VerticalGrid {
            FuluCardGridContent(
                cardList = vm.contentList,
                onLockClick = onLockClick,
                onCardClick = onCardClick,
                oxford9Authorized = vm.oxford9Authorized,
            )
        }
        BottomPublishInfos()
    }
}

@Composable
fun FuluCardItem(
    info: FuluCkxxMenuInfo,
    // 展示标签
    showLabel: Boolean = true,
    // 点击卡片时回调
    scroller: ((FuluCkxxMenuInfo) -> Unit)? = null,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(8.dp)
    Card(
        modifier = Modifier
            .padding(6.dp)
            .height(120.dp)
            .clickable {
                // With a null scroller the card still takes clicks, but a tap does nothing.
                scroller?.invoke(info)
            },
        shape = shape
    ) {
        FuluCardItemContent(showLabel = showLabel, item = info)
    }
}

/**
 * 垂列表形式
 */
@Composable
fun VerticalGrid(modifier: Modifier = Modifier, columns: Int = 2,
             content: @Composable () -> Unit) {
    // Keyed on columns, so a new policy is built only when the count changes, for example from 1
    // to 2 in CourseListScreen.
    val measurePolicy = remember(columns) { VerticalGridMeasurePolicy(columns) }
    Layout(
        content = content,
        measurePolicy = measurePolicy,
        modifier = modifier
    )
}
