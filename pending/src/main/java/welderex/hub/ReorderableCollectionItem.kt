/*
 * Wraps grid item content in a Box that records its position in the root, hands the content a drag
 * scope built from the grid state, key and that position, and registers the key in the state's key
 * set only while selectable.
 */
package welderex.hub

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

/**
 * 支持拖动功能的LazyGrid item
 *
 */
@Composable
fun ReorderableCollectionItem(
    state: BaseLazyGridState<*>,
    key: Any,
    modifier: Modifier = Modifier,
    selectable: Boolean = true,
    isSelected: Boolean,
    content: @Composable ReorderableItemScope.(isDragging: Boolean) -> Unit
) {
    val windowOffset = remember {
        mutableStateOf(Offset.Zero)
    }
    Box(
        modifier.onGloballyPositioned { coordinates ->
            windowOffset.value = coordinates.positionInRoot()
        }
    ) {
        // Rebuilt only when key or state change; the lambda reads the latest position on each
        // call.
        val scope = remember(key, state) {
            ReorderableItemScopeImpl(state, key) { windowOffset.value }
        }
        scope.content(isSelected)
    }

    LaunchedEffect(state.keys, selectable) {
        if (selectable) {
            state.keys.add(key)
        } else {
            state.keys.remove(key)
        }
    }
}
