/*
 * Passes text to OptionCard as label, isSelected as selected, and onSelect as onClick. The
 * supplied modifier is applied unchanged.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import welderex.hub.OptionCard

/**
 * 选项卡片Composable
 */
class OptionCardLambda(
    private val text: String,
    private val isSelected: Boolean,
    private val onSelect: () -> Unit,
    private val modifier: Modifier
)  : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        OptionCard(label = text, selected = isSelected, onClick = onSelect, modifier = modifier)
    }
}
