/*
 * Toggles root expansion for every row that shares the tapped row's sequenceName, so one sequence
 * opens or closes as a group, then redraws the whole list. A ScrollToSequenceTask gets that
 * position, the name and 3. It is posted only when the group has just opened, the name is
 * non-empty and the holder has a position.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.lib.lesson.module.unitlist.LessonUnitAdapter
import android.view.View
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.Function1
import welderex.hub.ScrollToSequenceTask

class UnitRootExpandClickListener(private val item: LessonChapterInfo.LessonSequenceInfo,
                                  private val bindingHolder: BaseBindingHolder,
                                  private val adapter: LessonUnitAdapter,
                                  private val fragment: LessonUnitListFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // The new state comes from the tapped row alone. For example, a tapped false makes every
        // matching row true, including rows that were already true.
        val isExpand = !item.isRootExpand
        val id = item.sequenceName
        val position = bindingHolder.bindingAdapterPosition
        // Rows with a null sequenceName also match when the tapped name is null.
        adapter.data?.forEach {
            if (id == it.sequenceName) {
                it.isRootExpand = isExpand
            }
        }
        adapter.notifyDataSetChanged()
        if (!isExpand || position == -1 || id.isNullOrEmpty()) {
            return
        }
        (fragment.binding as FragmentLessonUnitListBinding).recyclerView.post(
                ScrollToSequenceTask(fragment, position, id!!, 3))
    }

}
