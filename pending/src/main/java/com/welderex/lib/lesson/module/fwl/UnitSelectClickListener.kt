/*
 * Toggles a unit's selection and copies the new value to each of its children, so a unit and its
 * items are selected or cleared together. Only the unit's own row is redrawn.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitAdapter
import android.view.View
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.Function1

class UnitSelectClickListener(private val item: LessonChapterInfo.LessonSequenceInfo,
                              private val adapter: LessonUnitAdapter,
                              private val bindingHolder: BaseBindingHolder) : Function1<View, Unit> {

    override fun invoke(it: View) {
        item.isSelected = !item.isSelected
        // Children take the parent's new value rather than flipping: a mixed set all becomes that
        // value.
        item.children?.forEach { e -> e.isSelected = item.isSelected }
        adapter.notifyItemChanged(bindingHolder.bindingAdapterPosition)
    }

}
