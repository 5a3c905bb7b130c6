/*
 * Holds the arguments of one VerticalGrid call as a (Composer?, Int) -> Unit, so a recomposition
 * can call VerticalGrid again with the same arguments.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// 重组时重新调用 VerticalGrid
internal class VerticalGridComposable(
    private val modifier: Modifier,
    private val columns: Int,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        // The incoming flags are not used; the stored changed value gets its lowest bit set and
        // goes through updateChangedFlags, while default is passed through unchanged.
        VerticalGrid(modifier, columns, content, composer, updateChangedFlags(changed or 1), default)
    }
}
