/*
 * Renders the grading banner for one book, pairing the latest level from GradingLevelStore with
 * the book's own level and level tag.
 */
package cn.telleto.android.digitize.module.listen.ui

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.reader.components.GradingBookBanner
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import welderex.hub.GradingLevelStore

@Composable
fun BookshelfGradingBanner(
    bookInfo: ReadTraningBookCategory.Book,
    activity: ListenBookshelfActivity
) {

    // The personal level is read each time this composable runs, and the test button opens the
    // grading assessment.
    GradingBookBanner(
        personalLevel = GradingLevelStore.getLatestLevel(),
        bookLevel = bookInfo.level,
        levelDescription = bookInfo.levelTag,
        onTestClick = BookshelfGradingStart(activity)
    )
}
