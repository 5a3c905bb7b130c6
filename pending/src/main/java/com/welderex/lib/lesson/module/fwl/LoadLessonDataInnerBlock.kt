/*
 * Run on the IO dispatcher by LoadLessonDataBlock, it stores the authorization state in the view
 * model and starts loading sequences, passing the results to LoadLessonDataListCallback.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.api.LessonOpenHelper
import kotlinx.coroutines.CoroutineScope

internal class LoadLessonDataInnerBlock(
    private val activity: LessonUnitListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.apply {
            // The stored flag is what the manage menu listeners read before acting.
            isAuthorized = LessonOpenHelper.checkLessonAuthorized(false)
            loadSequences(LoadLessonDataListCallback(activity))
        }
    }
}
