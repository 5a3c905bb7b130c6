/*
 * Renders one tab of search results as a paged word list card. For the given list type it reads
 * that type's entries from the shared result state and turns them into paging items through the
 * view model. It also builds the filter, click and purchase callbacks that the card calls back
 * into. Scroll gestures pass through a keyboard nested-scroll connection, so the list can drive
 * the keyboard helper.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.paging.compose.collectAsLazyPagingItems
import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.compose.AppBaseCards
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import welderex.hub.AppSearchResultState
import welderex.hub.KeyboardNestedScrollConnection
import welderex.hub.ScrollHelper

class SearchResultListItem(
    private val viewModel: WordSearchViewModel,
    private val resultState: State<AppSearchResultState>,
    private val onKeyboardVisibleListener: ScrollHelper?,
    private val isAuthorize: MutableState<Boolean>,
    private val fragment: Fragment,
    private val onWordPageCallback: (AppWordListType?, AppWordListType) -> Unit,
) {
    @Composable
    operator fun invoke(type: AppWordListType) {
        // Keying on the type ties all remembered state to the tab, so a new type starts with a
        // fresh list position and interceptor and does not reuse another tab's ones.
        key(type) {
            val listState = rememberLazyListState()
            // A type missing from dataMap gives an empty list, not null, so the paging flow is
            // still built and the card simply shows no rows.
            val list = resultState.value.dataMap[type].orEmpty()
            val pagingItems = viewModel.getPagingData2(type, list).collectAsLazyPagingItems()

            // Remembered once per key, so it keeps the listener passed in on first composition
            // even if a later one differs.
            val interceptor = remember {
                KeyboardNestedScrollConnection(onKeyboardVisibleListener)
            }
            val modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 6.dp, vertical = 0.dp)
                .nestedScroll(interceptor)
            // Only the word and phrase suggestion types show English.
            val showEn =
                type == AppWordListType.WORD_TYPE_SUGG_WORD || type == AppWordListType.WORD_TYPE_SUGG_PHRASE
            val inputText = viewModel.queryState.value
            val briefMode = viewModel.briefInterpretationPref
            // For example, isAuthorize false with WORD_TYPE_SUGG_SENTENCE gives true; any other
            // type, or an authorized user, gives false.
            val freeWord = !isAuthorize.value && type == AppWordListType.WORD_TYPE_SUGG_SENTENCE
            // These three callback objects are built anew on every recomposition.
            val typeFilter = SearchResultTypeFilter(viewModel)
            val wordOpen = SearchResultWordOpen(viewModel, fragment, onWordPageCallback)
            val purchase = SearchResultDialogAction(fragment)

            AppBaseCards.AppWordListPagingCard(
                modifier = modifier,
                state = listState,
                items = pagingItems,
                inputText = inputText,
                showEn = showEn,
                briefMode = briefMode,
                wordTypeFilter = typeFilter,
                wordOnClickListener = wordOpen,
                isFreeWord = freeWord,
                purchaseListener = purchase,
                suggestionListener = viewModel,
            )
        }
    }
}
