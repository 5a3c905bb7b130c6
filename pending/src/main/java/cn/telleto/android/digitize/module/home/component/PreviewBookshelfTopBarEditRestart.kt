/*
 * Renders BookshelfTopBar in edit mode with a selection count of zero, so the bar can be previewed
 * without real state.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

class PreviewBookshelfTopBarEditRestart {
    @Composable
    operator fun invoke() {
        // Each of the seven callbacks is a singleton object defined in this package whose invoke
        // body is empty, so no tap changes anything.
        BookshelfTopBar(
            isEditMode = true,
            selectedCount = 0,
            onEditModeChange = PreviewBookshelfTopBarEditModeChangeNoOp,
            onSelectAllClick = PreviewBookshelfTopBarSelectAllNoOp,
            onBackClick = PreviewBookshelfTopBarBackNoOp,
            onSearchClick = PreviewBookshelfTopBarSearchNoOp,
            onEditClick = PreviewBookshelfTopBarEditNoOp,
            onDeleteClick = PreviewBookshelfTopBarDeleteNoOp,
            onMoveClick = PreviewBookshelfTopBarMoveNoOp,
        )
    }
}
