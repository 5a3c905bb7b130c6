/*
 * Toggles a unit row's expanded flag and redraws that row. When the row has just expanded, it
 * posts a scroll task to the recycler view, which runs later on the UI thread after this handler
 * returns.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.lib.lesson.module.unitlist.LessonUnitAdapter
import android.view.View
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.Function1
import welderex.hub.UnitItemScrollTask

class UnitExpandClickListener(private val item: LessonChapterInfo.LessonSequenceInfo,
                              private val bindingHolder: BaseBindingHolder,
                              private val adapter: LessonUnitAdapter,
                              private val fragment: LessonUnitListFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {
        item.isExpand = !item.isExpand
        // The position is read once, and that same value is checked and handed to the scroll task.
        val position = bindingHolder.bindingAdapterPosition
        adapter.notifyItemChanged(bindingHolder.bindingAdapterPosition)
        // -1 means the holder has no adapter position; the row is still toggled, but no scroll is
        // queued.
        if (item.isExpand && position != -1) {
            (fragment.binding as FragmentLessonUnitListBinding).recyclerView.post(
                    UnitItemScrollTask(fragment, position))
        }
    }

}
