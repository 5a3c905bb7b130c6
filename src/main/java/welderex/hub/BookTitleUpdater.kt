/*
 * Fills the main, sub and book titles of StudyBookViewModel for bookId and posts that book's
 * children to subBookList. All titles are cleared first. A hyphenated id takes its parent's title
 * plus subtitle as the main title, and the book's own title then fills the main title if that is
 * still empty, or else the subtitle. Children are the entries of books named in the book's list;
 * failing that, they are built from its yh courses. Any throwable is logged and not rethrown.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.StudyBookEntity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * Updates the titles of [StudyBookViewModel] for a book and posts its sub-books,
 * or the courses of the book when it has no sub-books.
 */
class BookTitleUpdater(
    private val viewModel: StudyBookViewModel,
    private val bookId: String,
    private val books: Map<String, StudyBookEntity>
) {
    suspend fun update(scope: CoroutineScope) {
        try {
            viewModel.mainTitle.set("")
            viewModel.subTitle.set("")
            if (bookId.contains("-")) {
                // The parent key is the text before the first hyphen, so "12-3" looks up "12".
                val key = bookId.substring(0, bookId.indexOf("-", 0))
                viewModel.mainTitle.set(
                    (books[key]?.title ?: "") + (books[key]?.subtitle ?: ""))
            }
            val book: StudyBookEntity? = books[bookId]
            // The main title is still empty here when there is no parent or the parent has no
            // title or subtitle.
            if (viewModel.mainTitle.get()?.isEmpty() == true) {
                viewModel.mainTitle.set(book?.title ?: "")
            } else {
                viewModel.subTitle.set(book?.title ?: "")
            }
            viewModel.bookTitle.set(book?.title)
            val sublist: List<String>? = book?.list  // 小课列表
            var listStudyBookInfo: ArrayList<StudyBookEntity>? = null
            if (book != null) {
                if (sublist != null) {
                    listStudyBookInfo = ArrayList(sublist.size)
                    for (ciku in sublist) {
                        // Ids in the list that are missing from books are skipped, so the list can
                        // end up empty.
                        var info: StudyBookEntity? = books[ciku]
                        if (info != null) listStudyBookInfo.add(info)
                    }
                }
            }
            if (listStudyBookInfo == null || listStudyBookInfo.isEmpty()) {
                if (book?.yh != null && book.yh.isNotEmpty()) {
                    if (book.yh != null) listStudyBookInfo = ArrayList(book.yh.size)
                    book.yh?.forEach { courses ->
                        val info = StudyBookEntity()
                        // Each course gets the id dtype-index, such as "A-2" for dtype "A" and
                        // index 2. Its count is added to totalWordCount, which this method never
                        // resets.
                        info.bookId = "${book.dtype}-${courses.index}"
                        info.dtype = info.bookId
                        info.title = courses.name
                        info.wordCount = courses.count
                        viewModel.totalWordCount += courses.count
                        listStudyBookInfo!!.add(info)
                    }
                }
            }
            // Nothing is posted when no children were found, so subBookList keeps its earlier
            // value.
            if (listStudyBookInfo?.isNotEmpty() == true) {
                viewModel.subBookList.postValue(listStudyBookInfo)
            }
        } catch (e: Throwable) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
        }
    }
}
