/*
 * Composable that hands every argument, in the same order, to WordItemContent and adds no state or
 * logic of its own.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.base.BaseViewModel

@Composable
fun WordDetailComposeLambda(
    suggestItem: SuggestItem,
    iconPadding: Boolean,
    deviation: String,
    algorithmIndex: IntArray?,
    isSelected: Int,
    provideTag: (SuggestItem) -> Unit,
    mainViewModel: BaseViewModel,
) {
    WordItemContent(
        suggestItem,
        iconPadding,
        deviation,
        algorithmIndex,
        isSelected,
        provideTag,
        mainViewModel,
    )
}
