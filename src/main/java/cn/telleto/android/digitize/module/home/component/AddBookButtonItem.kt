/*
 * Draws the shelf's add-book button as a lazy-list row and forwards each tap to the onAddBookClick
 * passed in at construction.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import welderex.hub.BookShelfAddButton

/**
 * “添加书籍”最后一项按钮
 */
internal class AddBookButtonItem(
    private val onAddBookClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // fillMaxWidth makes the Box span the row, so Center places the button in the middle.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            BookShelfAddButton(
                onAddBookClick = onAddBookClick,
            )
        }
    }
}
