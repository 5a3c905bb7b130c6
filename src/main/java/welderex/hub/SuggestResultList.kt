package welderex.hub

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * One tab of the search suggestions: the paged word list ([AppWordListPagingCard]) with [keyword]
 * highlighted. [fontSize] is the rows' definition mode; while [showMemberTip] is set the list is
 * veiled after two rows and the member overlay hands its tap to [onMemberClick].
 */
@Composable
fun SuggestResultList(
    modifier: Modifier,
    listState: LazyListState,
    items: LazyPagingItems<SuggestItem>,
    keyword: String?,
    isWordOrPhrase: Boolean,
    fontSize: Int,
    onItemClick: (SuggestItem) -> Unit,
    showMemberTip: Boolean,
    onMemberClick: ((Int) -> Unit)?,
    viewModel: BaseViewModel,
) {
    AppWordListPagingCard(
        modifier = modifier,
        listState = listState,
        lazyPagingItems = items,
        word = keyword,
        showHeader = isWordOrPhrase,
        sizeFlags = fontSize,
        onItemClick = onItemClick,
        enableSwipe = showMemberTip,
        onPageChanged = onMemberClick,
        viewModel = viewModel,
    )
}
