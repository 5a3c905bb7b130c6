package welderex.hub

import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity

suspend fun ReviewIndexCoroutine(
    viewModel: StudyBookViewModel2,
    key: String,
    onComplete: () -> Unit,
) {
    // The key's entry lists its versions, each named under the key ("key-version") or by its
    // own dtype, as the word index reads them; versions with no entry are skipped.
    val dtypeList = viewModel.bookMap[key]?.list
    val list = if (dtypeList != null) {
        val bookList = ArrayList<StudyBookEntity>()
        @Suppress("UNCHECKED_CAST")
        for (dtype in dtypeList) {
            val book = (viewModel.bookMap as HashMap<String, StudyBookEntity>).let { it["$key-$dtype"] ?: it[dtype] }
            if (book != null) {
                bookList.add(book)
            }
        }
        bookList
    } else {
        null
    }
    // 更新UI当前显示的书籍列表
    viewModel.studyBooksLiveData.postValue(list!!)
    // The first plan whose indexkey contains the key picks the default. With no such plan, or no
    // book of that dtype, index 0 is used.
    viewModel.getUserCreateReviewPlans()?.firstOrNull {
        it.indexkey?.contains(key) == true
    }.let { searchChildBean: ReviewCategoryChildBean? ->
        val currentIndex = list.indexOfFirst { it.dtype == searchChildBean?.indexkey }
        // 设置默认索引
        viewModel.selectedIndex.set(
            if (currentIndex == -1) {
                0
            } else {
                currentIndex
            }
        )
    }
    // Runs only after the list is posted and the index set.
    onComplete()
}
