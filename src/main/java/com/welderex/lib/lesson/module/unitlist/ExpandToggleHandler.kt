/*
 * Flips a unit item's expanded state on tap and redraws that row. When the row has just been
 * expanded and it was the last visible row, the layout manager scrolls to it.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import com.welderex.lib.lesson.databinding.LayoutLessonUnitItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BindingViewHolder

/** 展开/折叠按钮点击处理 Lambda */
internal class ExpandToggleHandler(
    private val item: LessonChapterInfo.LessonSequenceInfo,
    private val fragment: LessonUnitListFragment,
    private val holder: BindingViewHolder<LessonChapterInfo.LessonSequenceInfo, LayoutLessonUnitItemBinding>,
    private val adapter: LessonUnitListFragment.UnitAdapter
) : (View) -> Unit {
    override fun invoke(it: View) {
        item.isExpand = !item.isExpand
        // Null when the fragment has no layoutManager.
        val lastVisibleItemPosition = fragment.layoutManager?.findLastVisibleItemPosition()
        val position = holder.bindingAdapterPosition
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
        WelderexLogApi.debug(
            adapter.logTag,
            "lastVisibleItemPosition=${lastVisibleItemPosition} bindingAdapterPosition=${position}",
        )
        // Example: with rows 0 to 7 visible, expanding row 7 gives 7 == 7 and scrolls. A null
        // last-visible value never equals the Int position, so the !! below is reached only when a
        // layout manager exists.
        if (item.isExpand && lastVisibleItemPosition == position) {
            fragment.layoutManager!!.scrollToPosition(position)
        }
    }
}
