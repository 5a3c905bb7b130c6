/*
 * Specializes BaseLazyGridState to LazyGridItemInfo and adds no members of its own. Every
 * constructor argument goes to the base class unchanged and in the same order.
 */
package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope

@Stable
internal class LazyGridItemInfoList(
    measureParams: LazyGridMeasureParams,
    lifecycleScope: CoroutineScope,
    lazyGridState: State<LazyGridWrapper>,
    scrollDuration: Float,
    absolutePixelPadding: AbsolutePixelPadding,
    autoScrollController: AutoScrollController,
    layoutDirection: LayoutDirection
) : BaseLazyGridState<LazyGridItemInfo>(
    measureParams,
    lifecycleScope,
    lazyGridState,
    scrollDuration,
    absolutePixelPadding,
    autoScrollController,
    layoutDirection
)
