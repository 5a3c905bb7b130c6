/*
 * Stores button text and a modifier, which defaults to the empty Modifier, and composes
 * GradeActionButton with them.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 以相同参数重新组合分级操作按钮
 */
class GradeActionButtonContent(
    private val text: String,
    private val modifier: Modifier = Modifier,
) {

    @Composable
    fun Content() {
        GradeActionButton(text, modifier)
    }
}
