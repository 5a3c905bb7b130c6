/*
 * Renders the grid cell at an index as a VocabularyCard built from the item's title and id,
 * forwarding the card's click value together with the item to onItemClick.
 */
package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.pojo.FuluContentInfo

class FuluGridItem(
    val items: List<FuluContentInfo>,
    val onItemClick: (FuluContentInfo, Any) -> Unit
) {
    @Composable
    fun LazyGridItemScope.Item(index: Int) {
        val item = items[index]
        VocabularyCard(
            bookName = item.title,
            bookId = item.id,
            index = index,
            onCardClick = { onItemClick(item, it) }
        )
    }
}
