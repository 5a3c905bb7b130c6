/*
 * Records download progress for one media item and queues its row for redraw when that row should
 * be shown. When the id is known, the bean's status and percentage are written first. The redraw
 * request is then dropped if the row is a collapsed beanType 300 row, if batchMode is on, or if
 * the position lies outside selectedIndex..lastIndex.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.framework.repo.media.AppMediaDownloadManager
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi

internal class DownloadingProgressCallback(
    private val fragment: LessonUnitListFragment,
    private val mediaId: String,
    private val percent: Int
) : () -> Unit {

    override fun invoke() {
        try {
            val position = fragment.keyToPosition[mediaId] ?: -1
            if (position < 0) {
                return
            }
            val base = fragment.keyToInfo[mediaId] as LessonChapterInfo.BaseInfo?
            if (base != null) {
                base.downloadStatus = AppMediaDownloadManager.STATUS_DOWNLOADING
                // The percent value is stored exactly as received, with no clamping.
                base.downloadProgress = percent
            }
            val list = fragment.adapter.items
            if (list != null) {
                val row = list[position] as LessonChapterInfo.LessonSequenceInfo?
                if (row != null) {
                    if (300 == row.beanType && !row.isExpand) {
                        return
                    }
                }
            }
            // In batch mode, progress updates only the bean, and no row redraw is queued.
            if (fragment.batchMode) {
                return
            }
            // Only rows between selectedIndex and lastIndex are refreshed
            val start = fragment.selectedIndex ?: return
            val end = fragment.lastIndex ?: return
            // Both bounds are inclusive: with start 3 and end 8, positions 3 through 8 are queued
            // and 9 is not.
            if (position < start || position > end) {
                return
            }
            LessonUnitListFragment.enqueuePosition(fragment, position)
        } catch (ex: Throwable) {
            WelderexLogApi.exception(fragment.logTag(), ex)
        }
    }
}
