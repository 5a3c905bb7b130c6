/*
 * Receives the loaded sequences and works out whether the lesson counts as free. It then starts
 * the follow-up launch block on the activity's lifecycle scope and runs a UI runnable. The
 * sequences argument itself is not read here.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import androidx.lifecycle.lifecycleScope
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.lesson.api.LessonOpenHelper
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import kotlinx.coroutines.launch

internal class LoadLessonDataListCallback(
    private val activity: LessonUnitListActivity,
) : (List<List<LessonChapterInfo.LessonSequenceInfo>>) -> Unit {
    override fun invoke(sequences: List<List<LessonChapterInfo.LessonSequenceInfo>>) {
        // The free list only applies to app type 8027
        val isFreeLesson = if (WelderexAppEnvApi.getAtypeId() == 8027) {
            LessonOpenHelper.isInFreeList(activity.viewModel.lessonId)
        } else {
            // For any other app type the free list is never consulted.
            false
        }

        // The launch is bound to the activity lifecycle and is cancelled when the activity is
        // destroyed; runOnUiThread runs at once on the main thread, otherwise it posts.
        activity.lifecycleScope.launch(block = LoadLessonDataLaunchBlock(activity, isFreeLesson))
        activity.runOnUiThread(LessonUiRunnable(activity, 0))
    }
}
