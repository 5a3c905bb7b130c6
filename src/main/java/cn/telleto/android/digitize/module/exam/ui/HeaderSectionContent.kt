/*
 * Stores the header arguments and composes HeaderSection with them; statusBarHeight is kept as a
 * raw Float and wrapped in Dp on each composition.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.exam.pojo.GradeRecommendMode

/**
 * 以相同参数重新组合页面头部
 */
class HeaderSectionContent(
    private val mode: GradeRecommendMode,
    private val level: String,
    private val onBack: () -> Unit,
    private val onViewReport: () -> Unit,
    private val statusBarHeight: Float,
) {

    @Composable
    fun Content() {
        // The Dp constructor treats the float as dp units, so 24f becomes 24.dp rather than 24
        // pixels.
        HeaderSection(mode, level, onBack, onViewReport, androidx.compose.ui.unit.Dp(statusBarHeight))
    }
}
