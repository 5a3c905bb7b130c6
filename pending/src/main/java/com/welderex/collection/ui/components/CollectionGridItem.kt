/*
 * Draws one category cell. It looks up the category at the given position and wraps
 * CollectionCategoryItem in a ReorderableItem so the cell can be dragged. The same state object
 * goes both to ReorderableItem and, as reorderableState, to the category item.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.CollectionActionInterface
import welderex.hub.fu1
import org.burnoutcrew.reorderable.ReorderableItem

internal class CollectionGridItem(
    private val items: List<FavoriteCategory>,
    private val state: fu1,
    private val isEditMode: Boolean,
    private val onCollectionActionInterface: CollectionActionInterface?,
    private val onReview: (FavoriteCategory, List<FileElement>?) -> Unit,
    private val selectedIds: Set<Int>,
    private val onItemSelect: (Int, Boolean) -> Unit,
    private val onItemClick: (FavoriteCategory) -> Unit,
    private val onSetDefault: (FavoriteCategory) -> Unit,
    private val onRename: (FavoriteCategory) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within items or the lookup throws; CollectionGridContent passes positions
        // from this same list.
        val category = items[index]
        // fid is also the key CollectionGridContent gives this cell in the grid.
        scope.ReorderableItem(state, category.fid) {
            CollectionCategoryItem(
                isEditMode = isEditMode,
                reorderableState = state,
                item = category,
                collectionActionInterface = onCollectionActionInterface,
                onReview = onReview,
                selectedIds = selectedIds,
                onItemSelect = onItemSelect,
                onItemClick = onItemClick,
                onSetDefault = onSetDefault,
                onRename = onRename,
            )
        }
    }
}
