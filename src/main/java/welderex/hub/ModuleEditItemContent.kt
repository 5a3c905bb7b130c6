/*
 * Renders one module card in a reorderable list, with a long-press drag handle over the full width
 * and an elevation that rises while the card is dragged. Drag start goes to
 * ReorderDragStartHandler and drag end to ReorderDragEndHandler; both share reorderState, and the
 * end handler also gets itemsState and onOrderChanged. The card's delete button passes this module
 * to onItemClick.
 */
package welderex.hub

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import sh.calvin.reorderable.ReorderableCollectionItemScope

class ModuleEditItemContent(
    private val reorderState: HapticFeedbackPerformer,
    private val onOrderChanged: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val itemsState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
    index: Int,
    private val moduleInfo: HomeModuleInfo.HomeModuleIntroInfo,
    private val onItemClick: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit
) {
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        val elevation by animateDpAsState(if (isDragging) 4.dp else 0.dp)

        // Handlers are remembered against their inputs, so recomposition reuses the same instances
        // until one of those inputs changes.
        val onDragStarted = remember(reorderState) { ReorderDragStartHandler(reorderState) }
        val onDragStopped = remember(reorderState, onOrderChanged, itemsState) {
            ReorderDragEndHandler(reorderState, onOrderChanged, itemsState)
        }

        // The handle is enabled, and the two remembered handlers are its start and stop callbacks.
        val pressModifier = with(scope) {
            Modifier.fillMaxWidth().longPressDraggableHandle(
                true,
                null,
                onDragStarted,
                onDragStopped
            )
        }

        ModuleEditCard(
            moduleInfo,
            modifier = pressModifier,
            elevation = elevation,
            deleteButton = { ModuleDeleteButton(onDelete = onItemClick, introInfo = moduleInfo) }
        )
    }
}
