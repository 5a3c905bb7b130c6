package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

class PreviewBookshelfTopBarEditRestart {
    @Composable
    operator fun invoke() {
        // Edit mode with selectedCount 0 shows the bar before any book is picked; every callback
        // is a no-op object.
        BookshelfTopBar(
            isEditMode = true,
            selectedCount = 0,
            onEditModeChange = PreviewBookshelfTopBarEdit1,
            onSelectAllClick = PreviewBookshelfTopBarEdit2,
            onBackClick = PreviewBookshelfTopBarEdit3,
            onSearchClick = PreviewBookshelfTopBarEdit4,
            onEditClick = PreviewBookshelfTopBarEdit5,
            onDeleteClick = PreviewBookshelfTopBarEdit6,
            onMoveClick = PreviewBookshelfTopBarEdit7,
        )
    }
}
