/*
 * Returns the list state's layout info read fresh on every call rather than captured once at
 * construction.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

class LazyLayoutInfoGetter(private val listState: LazyListState) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo = listState.layoutInfo
}
