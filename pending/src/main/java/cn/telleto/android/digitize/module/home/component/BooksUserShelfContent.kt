/*
 * Adds the user's shelf to a lazy list: an optional grading-level bar, one row per user-added
 * book, and a trailing add-book button. Each book row works out an unauthorized flag from authMap
 * and userAuthExpired. Whole-row taps then go to bookClickAction, and cover taps go to
 * bookCourseClick. Edit mode lays a selection indicator over each row.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory.Book
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Main content of the user shelf: level bar, user-added books, and add button.
 */
internal fun LazyListScope.booksUserShelfContent(
    latestLevel: String?,
    userAddedBooks: List<Book>?,
    allBooks: List<Book>,
    enrichedAuthors: SnapshotStateMap<String, String>,
    onGradeBarClick: (Book) -> Unit,
    authMap: Map<String, Boolean>,
    userAuthExpired: Boolean,
    selectedIds: Set<String>,
    isEditMode: Boolean,
    onSelectionChange: (Set<String>) -> Unit,
    onRenewClick: () -> Unit,
    onCourseClick: (String, String, Boolean) -> Unit,
    userHasAuth: Boolean,
    onAddBookClick: () -> Unit,
) {

    // 档次条
    if (!latestLevel.isNullOrBlank()) {
        // The bar is shown only when latestLevel has non-whitespace text, and the fixed key keeps
        // the item's identity stable across recompositions.
        item(key = "grading_level_bar") {
            gradingLevelContent(latestLevel, allBooks, enrichedAuthors) {
                onGradeBarClick(it)
            }
        }
    }

    // 用户已添加的课程书
    items(userAddedBooks.orEmpty()) { book ->
        val unauthorized = authMap[book.id] == false && userAuthExpired
        // A book counts as unauthorized only when authMap holds an explicit false for its id and
        // the user's auth has expired. A book missing from authMap is treated as authorized.
        Box(modifier = Modifier.clickable { bookClickAction(selectedIds, isEditMode, book, onSelectionChange, unauthorized, onRenewClick, onCourseClick) }) {
            BookCoverCard(book.coverBookImage, book.title, book.progress, userHasAuth, unauthorized, book.lastChapterName, isEditMode, onRenewClick) { bookCourseClick(book, onCourseClick) }
            // In edit mode, the top-end icon shows whether the book's id is in selectedIds.
            if (isEditMode) Image(painter = painterResource(if (selectedIds.contains(book.id)) R.drawable.ic_check_circle_green else R.drawable.ic_circle_unselected), contentDescription = "选择状态", modifier = Modifier.align(Alignment.TopEnd).padding(12.dp))
        }
    }

    // 添加课程书按钮
    item {
        addBookButton { onAddBookClick() }
    }
}
