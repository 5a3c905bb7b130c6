package welderex.hub

import com.welderex.lib.lesson.module.unitlist.LessonUnitSublistActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the course of the sub-list page off the main thread (cache, lexicon file or server, as
 * [LessonDownloadViewModel.loadCourse] does); the built rows reach the page's list through the
 * view model's sequences. (LessonUnitSublistLoadCoroutine.kt holds the other version's loader
 * function, loadLessonUnitSublist.)
 */
class LessonUnitSublistLoadCoroutine(private val activity: LessonUnitSublistActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        withContext(Dispatchers.IO) {
            viewModel.loadCourse { }
        }
    }
}
