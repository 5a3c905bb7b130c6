/*
 * Reacts to a download starting for one media item by marking its bean as downloading with
 * progress 0. It queues the row for redraw only when the row is listed, is not a collapsed
 * beanType 300 row and lies inside selectedIndex..lastIndex. A null or empty mediaId returns
 * before any lookup.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.framework.repo.media.AppMediaDownloadManager
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi

internal class StartCallback(
    private val fragment: LessonUnitListFragment,
    private val mediaId: String?
) : () -> Unit {

    override fun invoke() {
        if (mediaId.isNullOrEmpty()) {
            return
        }
        try {
            // After the isNullOrEmpty check, Kotlin smart-casts mediaId to non-null for these
            // lookups.
            val position = fragment.keyToPosition[mediaId] ?: -1
            if (position < 0) {
                return
            }
            val base = fragment.keyToInfo[mediaId] as LessonChapterInfo.BaseInfo?
            if (base != null) {
                base.downloadStatus = AppMediaDownloadManager.STATUS_DOWNLOADING
                // Progress restarts at 0, so a row drawn before the first progress update shows no
                // leftover percentage.
                base.downloadProgress = 0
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
            val start = fragment.selectedIndex ?: return
            val end = fragment.lastIndex ?: return
            if (position < start || position > end) {
                return
            }
            LessonUnitListFragment.enqueuePosition(fragment, position)
        } catch (ex: Throwable) {
            // Errors are logged, not propagated, so a bad position does not break the caller.
            WelderexLogApi.exception(fragment.logTag(), ex)
        }
    }
}
