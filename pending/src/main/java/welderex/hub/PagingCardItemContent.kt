/*
 * Callable class that holds one card's arguments and passes them to WordItemContent when invoked
 * inside a lazy list item.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.base.BaseViewModel

class PagingCardItemContent(
    val showTitle: Boolean,
    val canViewAll: Int,
    val title: SuggestItem,
    val content: String,
    val onViewAll: IntArray,
    val leadingIcon: Int,
    val onItemClick: (SuggestItem) -> Unit,
    val trace: BaseViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The title flag passed on is true only when showTitle is set and canViewAll is at least
        // 2.
        WordItemContent(
            title,
            showTitle && canViewAll >= 2,
            content,
            onViewAll,
            leadingIcon,
            onItemClick,
            trace
        )
    }
}
