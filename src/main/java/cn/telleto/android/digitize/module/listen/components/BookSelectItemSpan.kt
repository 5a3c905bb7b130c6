package cn.telleto.android.digitize.module.listen.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
class BookSelectItemSpan(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: Array<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The index must be within items; span receives the item itself, so spans follow items rather
     * than positions.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
