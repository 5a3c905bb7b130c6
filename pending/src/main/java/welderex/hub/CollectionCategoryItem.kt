/*
 * Holds the inputs for one favourite-category card and, when invoked inside a BoxScope, renders it
 * through collectionCard. The invoke animates a shadow from the caller's dragging flag and, only
 * for selectable items, attaches long-press drag handling that forwards every gesture event to
 * dragState. It works out selection from selectedIds by category.fid, binds each of the four
 * callbacks to this category in a small function object, and hands everything to collectionCard.
 */
package welderex.hub

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welderex.collection.pojo.FavoriteCategory

/**
 * Everything the card needs is fixed at construction, so the composable invoke takes only the
 * dragging flag that changes from frame to frame.
 */
class CollectionCategoryItem (
    /**
     * 是否可选择
     */
    private val selectable: Boolean,
    private val dragState: GridState,
    private val category: FavoriteCategory,
    private val reorderState: FavoriteCategoryListener,
    private val selectedIds: Set<Int>,
    private val changeFlags: Int,
    private val onSelect: (categoryId: Int, selected: Boolean) -> Unit,
    private val onCategoryClick: (FavoriteCategory) -> Unit,
    private val onEdit: (categoryId: Int) -> Unit,
    private val onDelete: (categoryId: Int) -> Unit)
{
    /**
     * Runs with a BoxScope receiver; dragging affects only the elevation animation, which goes to
     * 8.dp while dragging and back to 0.dp afterwards.
     */
    @Composable
    operator fun BoxScope.invoke(dragging: Boolean) {
        // 拖拽分类项时，阴影效果更明显
        val elevation: Dp by animateDpAsState(if (dragging) 8.dp else 0.dp)

        // Items that are not selectable get only the shadow and have no drag handling at all.
        val modifier = if (!selectable) {
            Modifier.shadow(elevation = elevation)
        } else {
            // pointerInput keyed on Unit keeps one gesture coroutine across recompositions; drag
            // end and drag cancel both call onDragInterrupted, so dragState finishes the drag the
            // same way in either case.
            Modifier
                .shadow(elevation = elevation)
                .then(Modifier.pointerInput(key1 = Unit) {
                    // 长按后拖拽，交由 dragState 处理
                    detectDragGesturesAfterLongPress(
                        onDragStart = { offset ->
                            dragState.onDragStart(offset) // Start dragging
                        },
                        onDragEnd = {
                            dragState.onDragInterrupted() // Finish dragging
                        },
                        onDragCancel = {
                            dragState.onDragInterrupted()
                        },
                        onDrag = { _, dragAmount ->
                            dragState.onDrag(dragAmount)
                        }
                    )
                })
        }

        // Selection is worked out again from selectedIds on each recomposition instead of being
        // stored on the item.
        val selected = selectedIds.contains(category.fid)

        // Each wrapper carries this category, so collectionCard can report select, click, edit and
        // delete events without looking up the category itself.
        collectionCard(modifier = modifier,
            category = category,
            reorderState = reorderState,
            selectable = selectable,
            selected = selected,
            onSelect = FavoriteCategoryToggle(onSelect = onSelect, category = category),
            onClick = FavoriteCategoryRename(onCategoryClick = onCategoryClick, category = category),
            onEdit = FavoriteCategorySelectAction(onEdit = onEdit, category = category),
            onDelete = FavoriteCategoryDelete(onDelete = onDelete, category = category))
    }
}
