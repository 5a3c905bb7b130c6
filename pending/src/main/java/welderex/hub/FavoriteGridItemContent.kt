/*
 * Draws one cell of a lazy grid of favorite categories. It is called with the grid item scope and
 * an index, reads the category at that index from the snapshot list, and wraps a
 * CollectionCategoryItem in a reorderable item keyed by the category fid. The edit flag,
 * selection, column count and callbacks given to the constructor pass unchanged to every cell.
 * Before drawing, it folds the composer's change checks into the flag bits and skips the cell when
 * the inputs are unchanged, with trace events around the work when tracing is on.
 */
package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.welderex.collection.pojo.FavoriteCategory

class FavoriteGridItemContent(
    private val items: SnapshotStateList<FavoriteCategory>,
    private val gridState: GridState,
    private val editMode: Boolean,
    private val selection: FavoriteCategoryListener,
    private val selectedIds: Set<*>,
    private val columnCount: Int,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val onEdit: (Int) -> Unit,
    private val onDelete: (FavoriteCategory) -> Unit,
    private val onMove: (FavoriteCategory) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(item: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // The bits under mask 14 describe item; when the caller left them unset, the composer is
        // asked and 4 (changed) or 2 (unchanged) is stored.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.changed(item)) 4 else 2
        }
        if ((changed and 112) == 0) {
            // The bits under mask 112 do the same for index, with 32 for changed and 16 for
            // unchanged.
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        if ((changed and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1229287273,
                changed,
                -1,
                "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:494)"
            )
        }
        // Throws if index is outside the current list.
        val category = items[index]
        // Keeps only the item and index flag groups to pass on to the inner call.
        var itemChanged = (changed and 14) or (changed and 112)
        if ((itemChanged and 14) == 0) {
            itemChanged = itemChanged or if (composer.changed(item)) 4 else 2
        }
        if ((itemChanged and 651) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposableUtils.reorderableItem(
                item,
                gridState,
                category.fid,
                null,
                null,
                composableLambda(
                    composer,
                    1025216109,
                    true,
                    CollectionCategoryItem(
                        editMode = editMode,
                        gridState = gridState,
                        category = category,
                        selection = selection,
                        selectedIds = selectedIds,
                        columnCount = columnCount,
                        onItemClick = onItemClick,
                        onEdit = onEdit,
                        onDelete = onDelete,
                        onMove = onMove
                    )
                ),
                composer,
                (itemChanged and 14) or 196608,
                12
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
