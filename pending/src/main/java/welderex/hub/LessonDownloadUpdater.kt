/*
 * Applies a download-progress update for one chapter to a lesson unit list. It looks up the
 * chapter's row and stores the downloading status and progress on the chapter info. It then queues
 * a refresh of that row only when the row is not a collapsed unit, the list is not scrolling and
 * the row lies inside the known visible range. Any throwable is logged under the fragment's log
 * tag instead of propagating.
 */
package welderex.hub

import com.welderex.framework.repo.media.MediaRepository
import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi

class LessonDownloadUpdater(
    val fragment: LessonUnitListFragment,
    val chapterId: String,
    val progress: Int,
) : () -> Unit {
    override fun invoke() {
        try {
            val _defaultIndex = LessonUnitListFragment.defaultIndex
            val position = fragment.viewModel.downloadIndexes[chapterId] ?: -1
            // A chapter with no recorded download index gives -1, and nothing is changed.
            if (position < 0) return

            // Update the chapter's download state and progress
            val map = fragment.viewModel.chapterInfos[chapterId]
            // The stored state is updated even when the row is skipped below, so the progress is
            // kept for when the row is drawn later.
            map?.setDownloadStatus(MediaRepository.STATUS_DOWNLOADING)
            map?.setDownloadProgress(progress)

            // Filter out collapsed units
            val unitPos = fragment.unitAdapter.items?.get(position) as LessonChapterInfo.LessonSequenceInfo?
            if (unitPos != null && 300 == unitPos.beanType && !unitPos.isExpand) return

            // Skip if not visible
            if (fragment.scrolling) return
            val fromPositionNullable = fragment.firstVisible
            val toPositionNullable = fragment.lastVisible
            if (fromPositionNullable == null || toPositionNullable == null) return
            val fromPosition = fromPositionNullable
            val toPosition = toPositionNullable
            // Example: with visible rows 4 to 9, position 10 returns without a refresh and
            // position 6 is queued.
            if (position < fromPosition || position > toPosition) return

            LessonUnitListFragment.enqueueRefresh(fragment, position)
        } catch (e: Throwable) {
            WelderexLogApi.exception(fragment.logTag, e)
        }
    }
}
