/*
 * Flips one child item's selected flag on tap. It then redraws the enclosing unit row in the
 * fragment's unitAdapter, at the position held by the SequenceAdapter callback.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import com.welderex.lib.lesson.pojo.LessonChapterInfo

/** 子项选中状态切换, 刷新所在的单元项 */
internal class SelectToggleHandler(
    private val item: LessonChapterInfo.BaseInfo,
    private val fragment: LessonUnitListFragment,
    private val callback: LessonUnitListFragment.SequenceAdapter
) : (View) -> Unit {
    override fun invoke(it: View) {
        item.isSelected = !item.isSelected
        fragment.unitAdapter.notifyItemChanged(callback.position)
    }
}
