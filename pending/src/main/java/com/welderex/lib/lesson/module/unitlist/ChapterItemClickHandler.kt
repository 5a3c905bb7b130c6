/*
 * Handles a tap on an ordinary chapter item: it acts only when enabled is false and the view
 * model's checkPermission returns false, then either starts the host activity's purchase flow or
 * opens the item's detail.
 */
package com.welderex.lib.lesson.module.unitlist

import android.view.View
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import welderex.hub.LessonHub

/** 普通内容项点击处理 Lambda */
internal class ChapterItemClickHandler(
    private val enabled: Boolean,
    private val fragment: LessonUnitListFragment,
    private val item: LessonChapterInfo.BaseInfo,
    private val callback: LessonUnitListFragment.SequenceAdapter
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Nothing happens when enabled is true.
        if (!enabled) {
            val position = fragment.viewModel.checkPermission(
                fragment.requireContext(),
            )
            if (!position) {
                // The purchase path runs only when a lessonConfig exists and canPlay rejects the
                // item; with no config, the detail opens whatever canPlay says.
                if (LessonHub.lessonConfig != null && !callback.canPlay(item)) {
                    // LessonUnitListActivity requests purchase with false; any other host is cast
                    // to LessonUnitSublistActivity, and a host of neither type does nothing.
                    if (fragment.activity is LessonUnitListActivity) {
                        (fragment.activity as? LessonUnitListActivity)?.requestPurchase(false)
                    } else {
                        (fragment.activity as? LessonUnitSublistActivity)?.showPurchaseDialog()
                    }
                } else {
                    fragment.openDetail(item)
                }
            }
        }
    }
}
