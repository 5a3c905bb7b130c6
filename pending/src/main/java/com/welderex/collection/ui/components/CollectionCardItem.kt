/*
 * Renders one favorite category as a card in a reorderable grid, with a shadow whose elevation
 * animates while the card is dragged. The constructor holds the edit-mode flag, reorder state,
 * selection set and callbacks. invoke binds each callback to this item's fid, or to the item
 * itself, before passing them to CollectionCard, so the card never needs to know its own id.
 */
package com.welderex.collection.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.CollectionActionInterface
import welderex.hub.ReorderState
import org.burnoutcrew.reorderable.c

/**
 *  单个收藏卡片：阴影动画 + 条件拖拽修饰符。
 */
internal class CollectionCardItem(
    private val isEditMode: Boolean,
    private val state: ReorderState,
    private val item: FavoriteCategory,
    private val onCollectionActionInterface: CollectionActionInterface,
    private val onReview: (Int, Boolean) -> Unit,
    private val selectedIds: Set<Int>,
    private val onItemSelect: (Int, Boolean) -> Unit,
    private val onItemClick: (FavoriteCategory) -> Unit,
    private val onSetDefault: (Int) -> Unit,
    private val onRename: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxScope, isDragging: Boolean) {
        // Elevation animates toward 8.dp while dragging and back to 0.dp on release instead of
        // jumping.
        val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp)
        // Only edit mode attaches c(state), so outside edit mode the card gets the shadow alone.
        val modifier = if (!isEditMode) {
            Modifier.shadow(elevation)
        } else {
            Modifier
                .shadow(elevation)
                .c(state)
        }
        // isSelected checks item.fid against selectedIds: with selectedIds = {3, 7}, the card with
        // fid 7 is drawn selected.
        CollectionCard(
            modifier = modifier,
            collection = item,
            actionInterface = onCollectionActionInterface,
            onReview = onReview,
            isEditMode = isEditMode,
            isSelected = selectedIds.contains(item.fid),
            onSelect = { onItemSelect(item.fid, it) },
            onClick = { onItemClick(item) },
            onSetDefault = { onSetDefault(item.fid) },
            onRename = { onRename(item.fid) }
        )
    }
}
