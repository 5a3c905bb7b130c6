package cn.telleto.android.digitize.module.compose

import androidx.compose.ui.text.TextLayoutResult

/**
 * Second `onTextLayout` callback of `AppTextCard`: reports the laid-out line count, if a listener is set.
 */
internal class AppTextCardLineCountLambda2(
    private val lineCount: ((Int) -> Unit)?,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(layoutResult: TextLayoutResult) {
        // With a null listener nothing is reported; otherwise it gets the line count after each
        // layout.
        lineCount?.invoke(layoutResult.lineCount)
    }
}
