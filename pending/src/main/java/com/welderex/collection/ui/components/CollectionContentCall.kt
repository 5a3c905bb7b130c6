/*
 * Bundles every argument of the CollectionContent composable into one object and forwards them
 * unchanged when invoked. Every field is a read-only val, so each invoke passes the values
 * captured at construction. A caller must build a new instance to show changed data such as
 * isEditMode, selectedIds or isLoading.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.CollectionActionInterface

internal class CollectionContentCall(
    private val collections: List<FavoriteCategory>,
    private val onCollectionActionInterface: CollectionActionInterface?,
    private val type: Int,
    private val isEditMode: Boolean,
    private val syncTs: String?,
    private val selectedIds: Set<Int>,
    private val onItemSelect: (Int, Boolean) -> Unit,
    private val onItemClick: (FavoriteCategory) -> Unit,
    private val onSetDefault: (FavoriteCategory) -> Unit,
    private val onRename: (FavoriteCategory) -> Unit,
    private val isLoading: Boolean,
    private val onInport: () -> Unit,
    private val onCreateNew: (Int?) -> Unit,
    private val onMove: (Int, Int) -> Unit,
    private val onReview: (FavoriteCategory, List<FileElement>?) -> Unit
) {
    /**
     * invoke is composable, so it can only be called from inside composition, and it adds no state
     * or logic of its own.
     */
    @Composable
    operator fun invoke() {
        CollectionContent(
            collections = collections,
            onCollectionActionInterface = onCollectionActionInterface,
            type = type,
            isEditMode = isEditMode,
            syncTs = syncTs,
            selectedIds = selectedIds,
            onItemSelect = onItemSelect,
            onItemClick = onItemClick,
            onSetDefault = onSetDefault,
            onRename = onRename,
            isLoading = isLoading,
            onInport = onInport,
            onCreateNew = onCreateNew,
            onMove = onMove,
            onReview = onReview
        )
    }
}
