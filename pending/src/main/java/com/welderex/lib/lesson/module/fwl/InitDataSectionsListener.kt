/*
 * Rebuilds the unit list from one section list per tab. It takes the current tab's sections, keeps
 * only those whose id matches the view model keyword, refreshes learn status, and reindexes the
 * fragment's lookup maps before handing the sections to the adapter. The three maps are cleared
 * first, so afterwards they hold only the sections set here.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.Function1

class InitDataSectionsListener(private val fragment: LessonUnitListFragment) : Function1<List<List<LessonChapterInfo.LessonSequenceInfo>>, Unit> {

    override fun invoke(it: List<List<LessonChapterInfo.LessonSequenceInfo>>) {
        // An out-of-range tab index falls back to an empty list, which leaves the adapter empty.
        var sections = it.getOrNull(fragment.tabIndex.value) ?: emptyList()
        if (!fragment.viewModel.keyword.isNullOrEmpty()) {
            // An item whose id is null is dropped, because null compared with true is false.
            sections = sections.filter { item -> item.id?.contains(fragment.viewModel.keyword ?: "") == true }
        }
        if (sections.firstOrNull()?.beanType == 100) {
            (fragment.binding as FragmentLessonUnitListBinding).recyclerView.setPadding(0, WelderexAppUiApi.dip2px(20f), 0, WelderexAppUiApi.dip2px(12f))
        }
        fragment.updateLearnStatus(sections)
        fragment.keyToPosition.clear()
        fragment.idToPosition.clear()
        fragment.keyToInfo.clear()
        sections.forEachIndexed { secIndex, secData ->
            when (secData.beanType) {
                100 -> fragment.indexItem(secIndex, secData.parentLessonBean)
                200 -> fragment.indexItem(secIndex, secData)
                300 -> secData.children?.forEach { childData ->
                    fragment.indexItem(secIndex, childData)
                }
            }
        }
        fragment.adapter.setNewData(sections)
        fragment.selectedIndex = 0
        fragment.lastIndex = sections.size
    }

}
