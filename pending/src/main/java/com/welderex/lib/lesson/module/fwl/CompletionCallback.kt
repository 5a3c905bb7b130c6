/*
 * Marks one media item as downloaded when its download finishes and asks the list fragment to
 * redraw that item's row. The media id is looked up in the fragment's keyToPosition and keyToInfo
 * maps. The redraw is only queued through enqueuePosition.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.framework.repo.media.AppMediaDownloadManager
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi

internal class CompletionCallback(
    private val fragment: LessonUnitListFragment,
    private val mediaId: String
) : () -> Unit {

    override fun invoke() {
        try {
            // A missing id maps to -1, so ids not in the list are ignored.
            val position = fragment.keyToPosition[mediaId] ?: -1
            if (position < 0) {
                return
            }
            val base = fragment.keyToInfo[mediaId] as LessonChapterInfo.BaseInfo?
            if (base != null) {
                // The bean's status is set before the collapsed-row check, so the state is correct
                // even when no redraw follows.
                base.downloadStatus = AppMediaDownloadManager.STATUS_DOWNLOADED
            }
            val list = fragment.adapter.items
            if (list != null) {
                val row = list[position] as LessonChapterInfo.LessonSequenceInfo?
                if (row != null) {
                    // Collapsed group rows are not refreshed
                    if (300 == row.beanType && !row.isExpand) {
                        return
                    }
                }
            }
            // No selectedIndex/lastIndex window check is made here, so completion is queued for
            // any listed position.
            LessonUnitListFragment.enqueuePosition(fragment, position)
        } catch (ex: Throwable) {
            // Any failure, such as a failed cast or an out-of-range position, is logged under the
            // fragment's tag instead of being thrown.
            WelderexLogApi.exception(fragment.logTag(), ex)
        }
    }
}
