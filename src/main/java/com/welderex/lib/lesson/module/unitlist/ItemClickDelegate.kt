/*
 * Forwards a tap on a whole sequence item to its ivAction view through callOnClick, so tapping the
 * row acts like tapping its action control.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import com.welderex.lib.lesson.databinding.LayoutLessonSequenceItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.BindingViewHolder

/** 条目点击转发给条目内的操作控件 Lambda */
internal class ItemClickDelegate(
    private val holder: BindingViewHolder<LessonChapterInfo.BaseInfo, LayoutLessonSequenceItemBinding>
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.binding.ivAction.callOnClick()
    }
}
