/*
 * Wraps a lazy-grid item for drag reordering: the item being dragged and the one dragged last are
 * lifted above their siblings and translated by their drag offsets, every other item gets
 * animateItemModifier, and the result goes to ReorderableCollectionItem along with the dragging
 * flag.
 */
package welderex.hub

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyGridItemScope.ReorderableItem(
    state: ReorderableLazyGridState,
    key: Any,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    animateItemModifier: Modifier = Modifier.animateItemPlacement(),
    content: @Composable ReorderableCollectionItemScope.(isDragging: Boolean) -> Unit
) {
    val isDragging by derivedStateOf(ItemDraggingCheck(state, key))
    val itemModifier =
        modifier.then(when {
            isDragging -> {
                Modifier
                    .zIndex(1f)
                    .graphicsLayer {
                        // Reading the offsets inside the graphicsLayer block applies them at layer
                        // time rather than during composition.
                        translationY = state.draggingItemOffset().y
                        translationX = state.draggingItemOffset().x
                    }
            }
            // 上一个被拖动的项
            key == state.previousDraggingItemKey.value -> {
                // Keeps the last dragged item at its final drag offset and above its neighbours
                // instead of animating its placement.
                Modifier
                    .zIndex(1f)
                    .graphicsLayer {
                        translationY = state.previousDraggingItemOffset.value.y
                        translationX = state.previousDraggingItemOffset.value.x
                    }
            }
            else -> animateItemModifier
        })

    ReorderableCollectionItem(state, key, itemModifier, enabled, isDragging, content)
}
