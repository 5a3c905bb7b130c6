/*
 * Fills a lazy grid in this order: one reorderable cell per category in data, then, outside edit
 * mode, a create button and an import button, and last a sync footer spanning the whole row. The
 * instance is itself the LazyGridScope content lambda, so it can be handed straight to a lazy
 * grid. CollectionGridItem draws each category cell and reads its category back from the same list
 * by index.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.CollectionActionInterface
import welderex.hub.fu1

internal class CollectionGridContent(
    private val data: SnapshotStateList<FavoriteCategory>,
    private val isEditMode: Boolean,
    private val state: fu1,
    private val onCollectionActionInterface: CollectionActionInterface?,
    private val onReview: (FavoriteCategory, List<FileElement>?) -> Unit,
    private val selectedIds: Set<Int>,
    private val onItemSelect: (Int, Boolean) -> Unit,
    private val onItemClick: (FavoriteCategory) -> Unit,
    private val onSetDefault: (FavoriteCategory) -> Unit,
    private val onRename: (FavoriteCategory) -> Unit,
    private val onCreateNew: (Int?) -> Unit,
    private val type: Int,
    private val onInport: () -> Unit,
    private val syncTs: String?
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Keys come from fid so cells keep their identity while the list is reordered; the item
        // argument is ignored and only the index is passed on.
        lazyGridScope.itemsIndexed(
            items = data,
            key = { _, item -> item.fid },
        ) { index, _ ->
            CollectionGridItem(
                items = data,
                state = state,
                isEditMode = isEditMode,
                onCollectionActionInterface = onCollectionActionInterface,
                onReview = onReview,
                selectedIds = selectedIds,
                onItemSelect = onItemSelect,
                onItemClick = onItemClick,
                onSetDefault = onSetDefault,
                onRename = onRename
            ).invoke(this, index)
        }
        // In edit mode both buttons are left out, so the grid holds only categories and the
        // footer.
        if (!isEditMode) {
            lazyGridScope.item(key = "add_btn_scb") {
                CollectionCreateButton(onCreateNew, type, isEditMode)
            }
            lazyGridScope.item(key = "add_import_scb") {
                CollectionImportButton(onInport, isEditMode)
            }
        }
        lazyGridScope.item(
            key = "sync_info_footer",
            span = { GridItemSpan(maxLineSpan) }
        ) {
            CollectionSyncInfoFooter(isEditMode, syncTs)
        }
    }
}
