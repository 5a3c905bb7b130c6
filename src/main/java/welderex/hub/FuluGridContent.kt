/*
 * Builds the grid body from the current FuluContentInfo list: it reads the State once per call,
 * wraps the list in FuluGridItem with a click handler, and adds one cell per item, each drawn by
 * Item(index).
 */
package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State

import cn.telleto.android.digitize.pojo.FuluContentInfo

internal class FuluGridContent(
    private val contentItems: State<List<FuluContentInfo>>,
    private val onContentClick: (String, String) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        val items = contentItems.value
        // Clicks pass the id first and then the title, the order onContentClick takes.
        val itemContent = FuluGridItem(items) { item, _ -> onContentClick(item.id, item.title) }
        gridScope.items(count = items.size) { index -> with(itemContent) { Item(index) } }
    }
}
