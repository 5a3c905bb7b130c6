// The app's index-setting category load (function missing from the tree): SearchTabViewModel.loadStudyCategoryMultiDatas's work for IndexSettingViewModel.
package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.pojo.BookStructureEntity
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import welderex.hub.BaselineUtils
import welderex.hub.UserCurBook

/**
 * 加载对应Tab类型的索引数据 (302 books, 303 subjects split into 汉英/英汉) into [vm]'s
 * studyCategoryDatas and posts them to bookSettingLiveData; the section holding [curSelect] is
 * expanded, the others show [lineCount] rows. Runs on the caller's (IO) thread.
 */
fun loadStudyCategoryMultiDatas(vm: IndexSettingViewModel, tabType: Int, hasDict: Boolean, lineCount: Int, curSelect: String) = with(vm) {
    // The structure query gets a flag that is true only when the view model's gtype is 8221.
    var bookCategories = DBStudyBookApi.loadBookStructure(gtype == 8221)
    // 303 类型拆分为汉英、英汉两组
    if (tabType == 303) {
        // With no category at all, the function leaves the with block before anything is added or
        // posted.
        val usBookCategory = bookCategories.firstOrNull() ?: return@with
        // 所有英汉索引
        val usIndexList = usBookCategory.list?.filter { (it.toIntOrNull() ?: 0) >= 3325 }.orEmpty()
        // 所有汉英索引
        val cnIndexList = usBookCategory.list?.filter { (it.toIntOrNull() ?: 0) < 3325 }.orEmpty()
        // Only the first category is used; any others are dropped. Ids below 3325 form the first
        // new entry and the rest the second. An id that is not a number counts as 0 and goes to
        // the first.
        bookCategories = arrayListOf(
            BookStructureEntity(usBookCategory.cateId, BaselineUtils.concatTwo(usBookCategory.category, "（汉英）"),
                usBookCategory.type, ArrayList(cnIndexList), usBookCategory.modifyTime),
            BookStructureEntity(usBookCategory.cateId, BaselineUtils.concatTwo(usBookCategory.category, "（英汉）"),
                usBookCategory.type, ArrayList(usIndexList), usBookCategory.modifyTime)
        )
    }

    for (data in bookCategories) {
        var foundSelect = false
        val titleBean = StudyCategorySectionBean.createByBookStructure(data)
        // The id is appended to the section's own list before the book lookup, so that book is
        // loaded along with the rest.
        if (data.type == 1 && tabType == 302 && hasDict) {
            // 书籍分类并需要添加词典
            data.list?.add("8207")
        }
        // Ids with no book are dropped, and so are books with a no-index dtype. A selected book
        // removed by these filters does not expand its section.
        val list = data.list?.mapNotNull {
            DBStudyBookApi.getStudyBook(null, it)
        }?.filter {
            // 排除无索引类型的书
            !UserCurBook.NO_INDEX_DTYPE.contains(it.dtype)
        }?.map {
            val bean = StudyCategoryChildBean()
            bean.bookInfo = it
            if (it.bookId == curSelect) foundSelect = true
            bean
        }?.toMutableList()

        // A section whose id list is null is skipped. A list left empty by the filters still adds
        // a section.
        if (list != null) {
            titleBean.list = list
            // Rows are appended to studyCategoryDatas, which this function never clears. If it is
            // null, nothing is added.
            studyCategoryDatas?.add(
                if (foundSelect) titleBean.showAllChild(lineCount) else titleBean.createCategoryWithMore(lineCount)
            )
        }
    }
    bookSettingLiveData.postValue(studyCategoryDatas)
}
