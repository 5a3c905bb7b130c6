package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable

/**
 * 重组时以相同参数重新调用 [AppEmptyCard]。
 *
 * @param text 提示文案。
 */
internal class AppEmptyCardCall(
    private val text: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null text falls back to the card's default text.
        if (text == null) welderex.hub.AppEmptyCard() else welderex.hub.AppEmptyCard(
            text = text,
        )
    }
}
