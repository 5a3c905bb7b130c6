/*
 * Captures the mode, the item list and the back and item-click callbacks, and composes
 * GradeRecommendScreen with exactly those arguments whenever Content is invoked, so one stored
 * object can redraw the same screen.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.exam.pojo.GradeRecommendMode
import welderex.hub.GradeRecommendItem

/**
 * 以相同参数重新组合分级推荐页面
 */
class GradeRecommendScreenContent(
    private val mode: GradeRecommendMode,
    private val items: List<GradeRecommendItem>,
    private val onBack: () -> Unit,
    private val onItemClick: (GradeRecommendItem) -> Unit,
) {

    @Composable
    fun Content() {
        GradeRecommendScreen(mode, items, onBack, onItemClick)
    }
}
