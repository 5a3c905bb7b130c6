/*
 * Adapts a per-item span lambda into the index-based span function a lazy grid expects, by looking
 * up each index in a fixed item list.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanFunction(
    private val span: LazyGridItemSpanScope.(Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The index must be inside items, otherwise the lookup throws.
        val item: Any = items[index]
        return scope.span(item)
    }
}
