/*
 * Renders one book card by list index. It looks up the book, decides whether it can be selected,
 * and wraps the card in a clickable Box whose click action gets the selection state and callbacks.
 * In selection mode it draws a check or empty circle in the top-end corner, depending on whether
 * the book's id is in selectedIds. Because the composable is called per index, the constructor's
 * lists and maps must describe the list being shown.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class BookItemContent(
    private val books: List<ReadTraningBookCategory.Book>,
    private val checkedStates: Map<String, Boolean>,
    private val selectionEnabled: Boolean,
    private val selectedIds: Set<String>,
    private val selectionMode: Boolean,
    private val onBookClick: (ReadTraningBookCategory.Book) -> Unit,
    private val onMoreClick: () -> Unit,
    private val onSelectToggle: (ReadTraningBookCategory.Book, Boolean, Int) -> Unit,
    private val showProgress: Boolean
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must be within books, or the lookup throws.
        val book = books[index]
        val bookId = book.id
        // A book is selectable only when checkedStates holds exactly false for its id and
        // selection is enabled. A missing id gives null, so with {"a" to false} only "a" can be
        // selected.
        val canSelect = checkedStates[bookId] == false && selectionEnabled
        val cardModifier =
            Modifier.clickable(onClick = ReadBookSelectAction(selectedIds, selectionMode, book, onBookClick, canSelect, onMoreClick, onSelectToggle))
        
        Box(modifier = cardModifier) {
            BookItem(
                book.coverBookImage,
                book.title,
                book.progress,
                showProgress,
                canSelect,
                book.lastChapterName,
                selectionMode,
                onMoreClick,
                SelectToggleLambda(onSelectToggle, book)
            )
            // The overlay is drawn after BookItem, so it sits on top of the card.
            if (selectionMode) {
                Image(
                    painter = painterResource(
                        id = if (selectedIds.contains(book.id)) R.drawable.ic_check_circle_green else R.drawable.ic_circle_unselected
                    ),
                    contentDescription = "选择状态",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(12.dp)
                )
            }
        }
    }
}
