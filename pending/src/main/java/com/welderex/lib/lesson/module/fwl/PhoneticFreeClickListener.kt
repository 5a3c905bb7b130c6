/*
 * Opens the first free item. On the matching lesson and app type, it searches the first phonetic
 * fragment's grid for the configured first free ID. Otherwise it hands off to the first unit-list
 * fragment.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.lesson.api.LessonGlobals
import welderex.hub.PhoneticGridItem

/**
 * 打开免费列表中第一个音标项的点击监听器
 *
 * 逻辑：
 * 1. 课程 ID 为 "5342" 且 atypeId == 8027 时：
 *    - 取 phoneticFragments[0]（音标页），找到配置的免费列表中第一个 ID 对应的项目并打开
 * 2. 其他情况：调用单元列表 Fragment 的 trialStudyFirstFreeLesson2()
 *
 * @param activity 所属的 [LessonUnitListActivity]，持有 lessonIndexAdapter、viewModel 等
 */
class PhoneticFreeClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        val lId = activity.viewModel.lessonId
        // 特定课程（ID="5342"）且 atypeId == 8027
        if (lId == "5342" && WelderexAppEnvApi.atypeId == 8027) {
            val fragment = activity.lessonIndexAdapter.phoneticFragments[0]
            if (fragment != null) {
                val config = LessonGlobals.lessonConfig
                // A missing config, a missing free list or an empty free list ends the click
                // silently.
                val freeFirstId = config?.free?.firstOrNull() ?: return
                // Visible items are rebuilt into grid items before searching.
                val allItems = fragment.buildItems(fragment.getVisibleItems())
                // Both the type check and the ID match are needed; the cast below relies on the
                // type check.
                val firstFreeItem = allItems.find { it is PhoneticGridItem && it.phonetic.id == freeFirstId }
                if (firstFreeItem != null) {
                    fragment.openPhoneticDetail(
                        firstFreeItem as PhoneticGridItem
                    )
                }
            }
        } else {
            // If this fragment is null, the click does nothing.
            val fragment = activity.lessonIndexAdapter.fragments[0]
            fragment?.trialStudyFirstFreeLesson2()
        }
    }
}
