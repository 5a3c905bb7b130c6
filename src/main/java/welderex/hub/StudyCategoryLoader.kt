/*
 * Builds the category list for the study book screen and posts it through the view model's
 * LiveData. It takes the book-structure entry of type 5, which is loaded with a flag set when the
 * gtype id is 8221. It picks the middle or primary module, resolves each book, marks whether it is
 * added, and wraps each one as a child item with view type 100. If no entry has type 5, it returns
 * early, leaving `categoryItems` unchanged and posting nothing.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppEnvApi

class StudyCategoryLoader(
    private val level: Int,
    private val viewModel: StudyBookViewModel2
) {
    suspend fun load() {
        val list = DBStudyBookApi.loadBookStructure(
            WelderexAppEnvApi.getGtypeId() == 8221
        ).find { it.type == 5 } ?: return

        val categoryBean = StudyCategorySectionBean.createByBookStructure(list).apply {
            showHead = false
        }

        // A level of 1 selects `middle`; every other level selects `primary`.
        val module = if (level == 1) list.middle else list.primary

        val bookInfoList = module?.list?.let { bookArr ->
            bookArr.mapNotNull { book ->
                DBStudyBookApi.getStudyBook(null, book)
            }.map { book ->

                if (viewModel.studyMode == 1) {
                    // In study mode 1, `added` first reflects a plan on the book id, then a
                    // non-empty unit list overwrites it. For example, book "B" with units ["u1"]
                    // is added if a plan exists for "B-u1" or "u1", whatever "B" has.
                    book.bookId?.let { bookId ->
                        book.added = viewModel.getUserReviewPlan(bookId) != null

                        if (!book.list.isNullOrEmpty()) {
                            val added = book.list?.let { units ->
                                // A unit is named under the book ("bookId-unit") or by its own id.
                                units.any { unit ->
                                    viewModel.getUserReviewPlan("$bookId-$unit") != null || viewModel.getUserReviewPlan(unit) != null
                                }
                            } ?: false
                            book.added = added
                        }
                    }
                } else {
                    // In other modes, `added` changes only when the id set is non-empty and
                    // marking is enabled; otherwise it keeps its loaded value.
                    if (!viewModel.addedBookIds.isNullOrEmpty() && viewModel.isAddedMarkEnabled) {
                        book.added = viewModel.addedBookIds.contains(book.bookId.toString())
                    }
                }
                StudyCategoryChildBean().apply {
                    bookInfo = book
                    viewType = 100
                }
            }.toMutableList()
        }

        viewModel.categoryItems = arrayListOf<MultiItemEntity>().apply {
            bookInfoList?.let {
                categoryBean.list = it
                add(categoryBean.createCategoryWithMore(6))
            }
        }
        // `postValue` hands the list to observers on the main thread, so `load` may run off it.
        viewModel.categoryLiveData.postValue(viewModel.categoryItems)
    }
}
