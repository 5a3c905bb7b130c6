package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import welderex.hub.RadioButtonRow

/**
 * 单选按钮行组件
 *
 * @param text 显示的文本
 * @param selected 是否选中
 * @param enabled 是否可用
 * @param onSelect 选中时的回调
 */
class RadioButtonRowLambda(
    private val text: String,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val index: Int,
    private val onSelect: () -> Unit
) : @Composable () -> Unit {

    /**
     * All five captured values, index included, go to RadioButtonRow unchanged each time this is
     * invoked.
     */
    @Composable
    override fun invoke() {
        RadioButtonRow(
            label = text,
            selected = selected,
            enabled = enabled,
            circleText = index,
            onClick = onSelect
        )
    }
}
