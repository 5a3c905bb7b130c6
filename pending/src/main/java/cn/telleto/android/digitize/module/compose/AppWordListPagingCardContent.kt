/*
 * Makes an AppWordListPagingCardContent callable inside composition by passing each of its
 * properties, by the same name, to AppWordListPagingCard. The content object therefore only
 * carries the card's arguments, and invoking it draws the card with them.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import welderex.hub.AppWordListPagingCard

@Composable
operator fun AppWordListPagingCardContent.invoke() {
    AppWordListPagingCard(
        modifier = modifier,
        listScrollState = listScrollState,
        lazyPagingItems = lazyPagingItems,
        searchKey = searchKey,
        showGroupHeader = showGroupHeader,
        enableExpandCollapse = enableExpandCollapse,
        showListDivider = showListDivider,
        audioDrawableArr = audioDrawableArr,
        defShowMode = defShowMode,
        onWordCoverRequest = onWordCoverRequest,
        onItemClick = onItemClick,
        isScrollDisabledWhenUnauthorized = isScrollDisabledWhenUnauthorized,
        onPurchaseCallBack = onPurchaseCallBack,
        viewModel = viewModel
    )
}
