/*
 * Supplier that reads the list state's current layoutInfo on each invoke rather than once.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

class LazyLayoutInfoSupplier(private val state: LazyListState) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo {
        return state.layoutInfo
    }
}
