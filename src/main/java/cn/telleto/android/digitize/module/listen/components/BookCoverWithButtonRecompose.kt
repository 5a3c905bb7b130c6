/*
 * Stores the arguments of one BookCoverWithButton call so that a composable invocation can replay
 * that call later. Invoke passes each stored value through unchanged, mapping bookCover to cover
 * and isAddedToShelf to isAddedToBookshelf.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Re-runs BookCoverWithButton with the same arguments.
class BookCoverWithButtonRecompose(
    private val modifier: Modifier,
    private val title: String,
    private val author: String,
    private val publisher: String,
    private val bookCover: Int,
    private val isAddedToShelf: Boolean,
    private val addChanged: (Boolean) -> Unit
) {
    /**
     * This can only be called from a composable context, because it emits BookCoverWithButton. The
     * object keeps no state beyond its constructor values.
     */
    @Composable
    operator fun invoke() {
        BookCoverWithButton(
            modifier = modifier,
            title = title,
            author = author,
            publisher = publisher,
            cover = bookCover,
            isAddedToBookshelf = isAddedToShelf,
            addChanged = addChanged
        )
    }
}
