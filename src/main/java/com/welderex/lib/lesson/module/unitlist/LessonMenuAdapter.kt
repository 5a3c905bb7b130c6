/*
 * Binds a lesson menu row: it loads the cover image with a placeholder drawable and decides
 * whether to show the free tag. To decide, it scans every grandchild of the chapter with the menu
 * fragment's isShowFreeStudyButton2.
 */
package com.welderex.lib.lesson.module.unitlist

import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.framework.base.BaseListAdapter
import com.welderex.lib.lesson.databinding.LayoutLessonMenuItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo.LessonSequenceInfo

import welderex.hub.DrawableRes
import welderex.hub.ViewUtils2

class LessonMenuAdapter(val menuFragment: LessonMenuFragment) : BaseListAdapter(null, LayoutLessonMenuItemBinding::inflate) {

    override fun bindItem(bindingHolder: BaseBindingHolder, data: Any?) {
        val chapterInfo = data as LessonSequenceInfo
        val binding = bindingHolder.binding as LayoutLessonMenuItemBinding
        WelderexAppUiApi.loadNetImage(binding.ivLessonItemImg, chapterInfo.cover, DrawableRes.bg_lesson_menu_demo)
        // 任一下下级课节可免费学习时显示免费标记
        var isSpecial = false
        // This flattens the two levels below the chapter; a null list at either level adds
        // nothing, which leaves isSpecial false.
        chapterInfo.children?.let { seqs ->
            val all = mutableListOf<LessonSequenceInfo>()
            seqs.forEach { all.addAll(it.children.orEmpty()) }
            // The scan stops at the first grandchild that qualifies.
            for (bi in all) {
                if (menuFragment.isShowFreeStudyButton2(bi)) {
                    isSpecial = true
                    break
                }
            }
        }
        val freeView = binding.ivFreeTag
        // hasSingleAuth is checked first, so the tag stays hidden even when a free grandchild was
        // found.
        when {
            chapterInfo.hasSingleAuth -> ViewUtils2.hide(freeView)
            isSpecial -> { ViewUtils2.show(freeView); freeView.setImageResource(DrawableRes.icon_menu_free) }
            else -> ViewUtils2.hide(freeView)
        }
    }
}
