/*
 * Adapts a span function that needs the item to the grid's index-only form: each call looks up
 * items[i] and forwards the scope, index and item, so an index outside items throws.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.welderex.collection.pojo.FavoriteCategory

internal class ItemsIndexedSpan(
    private val span: (LazyGridItemSpanScope, Int, FavoriteCategory) -> GridItemSpan,
    private val items: List<FavoriteCategory>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan = span(scope, i, items[i])
}
