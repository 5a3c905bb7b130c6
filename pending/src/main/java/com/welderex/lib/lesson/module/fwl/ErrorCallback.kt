/*
 * Handles a failed download for one media item. It resets the bean's status to 0 and queues the
 * row for redraw if the row is not a collapsed beanType 300 row and lies within
 * selectedIndex..lastIndex. The lookups match the progress callback, but there is no batchMode
 * check.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi

internal class ErrorCallback(
    private val fragment: LessonUnitListFragment,
    private val mediaId: String
) : () -> Unit {

    override fun invoke() {
        try {
            val position = fragment.keyToPosition[mediaId] ?: -1
            if (position < 0) {
                return
            }
            val base = fragment.keyToInfo[mediaId] as LessonChapterInfo.BaseInfo?
            if (base != null) {
                // Only the status is reset; downloadProgress keeps its last value.
                base.downloadStatus = 0
            }
            val items = fragment.adapter.items
            if (items != null) {
                val row = items[position] as LessonChapterInfo.LessonSequenceInfo?
                if (row != null) {
                    if (300 == row.beanType && !row.isExpand) {
                        return
                    }
                }
            }
            // A null selectedIndex or lastIndex skips the redraw entirely.
            val start = fragment.selectedIndex ?: return
            val end = fragment.lastIndex ?: return
            if (position < start || position > end) {
                return
            }
            LessonUnitListFragment.enqueuePosition(fragment, position)
        } catch (ex: Throwable) {
            WelderexLogApi.exception(fragment.logTag(), ex)
        }
    }
}
