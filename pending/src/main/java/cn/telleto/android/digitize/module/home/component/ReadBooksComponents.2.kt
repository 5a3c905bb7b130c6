package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

@Composable
private fun PreviewBookshelfTopBar_Normal() {
    // Zero selected and unbind button hidden; every callback is empty, so interactions do nothing.
    BookshelfTopBar(
        selectCount = 0,
        onExitSelectMode = {},
        onDeleteSelected = {},
        onMoveSelected = {},
        onFavoriteSelected = {},
        onUnfavoriteSelected = {},
        onSelectAll = {},
        onSearchClick = {},
        showBatchUnbindButton = false
    )
}
