/*
 * Renders one category row of a lazy list. It picks the category at the given index, collects the
 * ids of the selected books into a set, and passes both to CategorySection with the click handler.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

class CategoryItemComposable(
    val items: List<ReadTraningBookCategory>,
    val onItemClick: (ReadTraningBookCategory.Book) -> Unit,
    val selectedIdsState: State<List<ReadTraningBookCategory.Book>?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val cat = items[index]
        // A null selection gives an empty set. Reading State.value here makes the row recompose
        // when the selection changes.
        val selectedIds = selectedIdsState.value?.map { it.id }?.toSet().orEmpty()
        CategorySection(
            category = cat,
            onBookClick = onItemClick,
            addedBookIds = selectedIds,
        )
    }
}
