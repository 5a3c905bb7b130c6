/*
 * Loads the current review plan for uwid, turns it into a list of word ids, looks each id up and
 * posts the found items to viewModel.wordList. The counts and the current category are set on the
 * view model before the list is posted.
 */
package welderex.hub

import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModulesLoadTask(
    private val uwid: String,
    private val viewModel: ReviewStudyViewModel
) {
    // 取出当前计划要学习的词条，并发布到 viewModel.wordList。
    suspend fun load() {
        var studyPlan = StudyPlanApi.getCurrentReviewPlan2(uwid)
        var inputIndex = 0
        // order 为 501 时，按 unitData 中的遍数（从 1 开始）计算起始下标
        if (studyPlan?.order == 501) {
            inputIndex = studyPlan.unitData?.toIntOrNull() ?: 1
            // The start index comes from unitData, counted from 1. For example, unitData "3" gives
            // index 2. Null or non-numeric unitData falls back to 1 and so to 0, and the check
            // below raises anything under 0 to 0.
            inputIndex--
            if (inputIndex < 0) {
                inputIndex = 0
            }
        }
        // The start index stays 0 unless the plan's order is 501.
        val uwidList = StudyPlanApi.loadInCoroutineScope(uwid, true, inputIndex, false)
        val dailyStudy = withContext(Dispatchers.IO) {
            StudyPlanApi.getStudyWordGroups(
                studyPlan?.limit ?: 1,
                uwidList ?: ArrayList(),
                studyPlan?.indexkey.toString()
            )
        }
        // Items of group 8 come first, then those of group 7. Both counts below start at this
        // combined size.
        val arrayList = ArrayList<String>(dailyStudy[8])
        arrayList.addAll(dailyStudy[7])
        viewModel.reviewedCount = arrayList.size
        viewModel.pendingCount = arrayList.size
        viewModel.currentCategory = StudyPlanApi.getCurrentReviewPlan2(
            studyPlan?.indexkey.toString()
        )
        val dictWord = withContext(Dispatchers.IO) {
            // An id found neither as a dictionary word nor as a sentence is dropped, so the posted
            // list can be shorter than reviewedCount.
            val words = arrayList.mapNotNull { uwid ->
                // 优先按词查词典，找不到再回退到句子表
                (viewModel.getDictWordByUwid(uwid, viewModel.gtype)
                    ?: viewModel.getSentenceByUwid(uwid, viewModel.gtype.toString()))
                    ?.also { item ->
                        WelderexLogApi.info(ReviewStudyViewModel.logTag, "即将学习:${item.word}")
                    }
            }
            words
        }
        // postValue can be called off the main thread. Observers receive the list later, on the
        // main thread.
        viewModel.wordList.postValue(dictWord)
    }
}
