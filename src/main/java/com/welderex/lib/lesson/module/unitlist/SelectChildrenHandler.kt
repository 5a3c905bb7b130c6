/*
 * Flips a parent unit's selected flag on tap, copies the new value to its children, and redraws
 * the parent's row.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import com.welderex.lib.lesson.databinding.LayoutLessonUnitItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.BindingViewHolder

/** 父级单元全选/取消点击处理 Lambda */
internal class SelectChildrenHandler(
    private val item: LessonChapterInfo.LessonSequenceInfo,
    private val adapter: LessonUnitListFragment.UnitAdapter,
    private val holder: BindingViewHolder<LessonChapterInfo.LessonSequenceInfo, LayoutLessonUnitItemBinding>
) : (View) -> Unit {
    override fun invoke(it: View) {
        item.isSelected = !item.isSelected
        // Children take the parent's new value instead of toggling each one, so mixed selections
        // end up all equal; a null children list changes only the parent.
        item.children?.forEach { child ->
            child.isSelected = item.isSelected
        }
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
