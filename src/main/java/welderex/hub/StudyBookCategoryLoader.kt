/*
 * Builds the study-book category list in viewModel.items, then publishes it through itemsLiveData.
 * Each stored category becomes a section of its books. On pageType 1, collection sections are
 * spliced in near the top: collected word books, and collected sentences when gtypeId is 8221.
 * isAdded is set from the review plan, the selected book or itemsCache, depending on the page.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi

// 加载学习书分类列表，首页时追加收藏单词本与收藏例句分类
class StudyBookCategoryLoader(
    val viewModel: StudyBookViewModel2,
    val categoryKey: String
) {
    fun load() {
        // The fresh list is assigned to viewModel.items before it is filled, and every later add
        // goes through viewModel.items, so the list is built in place.
        val items: MutableList<MultiItemEntity> = mutableListOf()
        viewModel.items = items
        val isNatureScience = WelderexAppEnvApi.gtypeId == 8221
        val bookbaseListFormDb = DBStudyBookApi.loadBookStructure(isNatureScience)
        bookbaseListFormDb.forEach { category ->
            val sectionEntity = StudyCategorySectionBean.createByBookStructure(category)
            // Ids that no longer resolve are dropped, and only books with more than 50 words stay.
            // On pageType 1, isAdded means a review plan exists. Otherwise, with a select state,
            // it means this is the selected book. In any other case it is left as loaded.
            var itemList: MutableList<StudyCategoryChildBean>? = category.list
                ?.mapNotNull { bookId -> DBStudyBookApi.getStudyBook(null, bookId) }
                ?.filter { book -> book.wordCount > 50 }
                ?.map { studyBookEntity ->
                    if (viewModel.pageType == 1) {
                        studyBookEntity.bookId?.let {
                            studyBookEntity.isAdded = viewModel.getUserReviewPlan(it) != null
                        }
                    } else if (viewModel.hasSelectState) {
                        studyBookEntity.isAdded =
                            studyBookEntity.bookId == viewModel.getSelectBookDtype2()
                    }
                    StudyCategoryChildBean().apply {
                        bookInfo = studyBookEntity
                        viewType = 100
                    }
                }?.toMutableList()
            // itemList is null only when category.list is null. A category whose books were all
            // filtered out still adds a section with an empty list.
            if (itemList != null) {
                sectionEntity.list = itemList
                viewModel.items?.add(sectionEntity.createCategoryWithMore(99))
            }
        }

        //收藏单词本
        if (viewModel.pageType == 1) {
            val collectWordList = DBCollectionApi.getCollectionList(1, categoryKey)
            if (collectWordList.isNotEmpty()) {
                // Word groups map to book ids offset by 60000, so fid 7 looks up book "60007".
                collectWordList.mapNotNull { groupEntity ->
                    val bookId = (groupEntity.fid + 60000).toString()
                    // The word count becomes the number of uwids that pass the current-gtype
                    // filter and are not excluded. Groups left with zero are dropped next.
                    val collectTotalCount = viewModel.filterUwidsByCurrentGtype(
                        DBCollectionApi.getCollectionWordUwids(
                            1, groupEntity.fid
                        )
                    )
                    DBStudyBookApi.getStudyBook(null, bookId)?.apply {
                        wordCount = collectTotalCount.filter { uwid ->
                            !UwidExclusions.filter.isExcluded(uwid)
                        }.size
                    }
                }.filter { studyBookEntity ->
                    studyBookEntity.wordCount > 0
                }.map { studyBookEntity ->
                    studyBookEntity.bookId?.let {
                        // isAdded is overwritten only when itemsCache has entries; with a null or
                        // empty cache the loaded value stays.
                        if (!viewModel.itemsCache.isNullOrEmpty()) {
                            studyBookEntity.isAdded = viewModel.itemsCache?.contains(it) ?: false
                        }
                    }
                    StudyCategoryChildBean().apply {
                        bookInfo = studyBookEntity
                    }
                }.toMutableList().run {
                    if (isNotEmpty()) {
                        val entity = StudyCategorySectionBean(
                            BaseApplication.application
                                .getString(R.string.collect_menu_name_scb), this
                        )
                        // Inserted at index 1, or at the end when no category section is in
                        // the list.
                        viewModel.items?.let { list ->
                            list.add(list.size.coerceAtMost(1), entity.createCategoryWithMore(99))
                        }
                    }
                }
            }

            // Sentence collections use type 5 and, unlike word groups, are counted without the
            // exclusion filter.
            if (WelderexAppEnvApi.gtypeId == 8221) {
                val collectSentenceList = DBCollectionApi.getCollectionList(5, categoryKey)
                // Sentence groups use an offset of 120000, so fid 7 looks up book "120007".
                collectSentenceList.mapNotNull { groupEntity ->
                    val bookId = (groupEntity.fid + 120000).toString()
                    val collectTotalCount = viewModel.filterUwidsByCurrentGtype(
                        DBCollectionApi.getCollectionWordUwids(
                            5, groupEntity.fid
                        )
                    )
                    DBStudyBookApi.getStudyBook(5, bookId)
                        ?.apply {
                            wordCount = collectTotalCount.size
                        }
                }.filter { studyBookEntity ->
                    studyBookEntity.wordCount > 0
                }.map { studyBookEntity ->
                    studyBookEntity.bookId?.let {
                        // Here isAdded is always assigned, and it becomes false when itemsCache is
                        // null.
                        studyBookEntity.isAdded = viewModel.itemsCache?.contains(it) ?: false
                        studyBookEntity.collectionType = DBCollectionApi
                            .getCollectionNameByType(5)
                    }
                    StudyCategoryChildBean().apply {
                        bookInfo = studyBookEntity
                    }
                }.toMutableList().run {
                    if (isNotEmpty()) {
                        val entity = StudyCategorySectionBean(
                            BaseApplication.application
                                .getString(R.string.collect_menu_name_sentence), this
                        )
                        // Index min(size, 2) places this section right after a word-collection
                        // section inserted at 1. For example, [A, W, B] becomes [A, W, S, B], and
                        // an empty list gets it at 0.
                        viewModel.items?.let { list ->
                            list.add(
                                list.size.coerceAtMost(2),
                                entity.createCategoryWithMore(Int.MAX_VALUE)
                            )
                        }
                    }
                }
            }
        }

        // postValue may be called from a background thread. Observers receive the same list
        // instance that viewModel.items holds.
        viewModel.itemsLiveData.postValue(viewModel.items)
    }
}
