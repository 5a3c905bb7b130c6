/*
 * Draws one row of a lazy list: a sentence row for the entry at the given index, followed by a 1
 * dp divider inset 10 dp on each side.
 */
package welderex.hub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LazyItemsRenderer(
    @JvmField val items: List<IndexedEntry>,
    @JvmField val onItemClick: AiTranslationCallback,
    @JvmField val itemTags: List<*>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val entry = items[index]
        // The entry's own index, not the lazy-list index, is what the submit action receives.
        val position = entry.index
        SentenceRow(entry.value as String, SentenceSubmitAction(position, onItemClick, itemTags))
        val color = DividerColor
        Divider(
            modifier = Modifier.padding(horizontal = 10.dp),
            color = color,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}
