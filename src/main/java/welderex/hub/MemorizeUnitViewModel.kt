/*
 * Loads one MemorizeUnitInfo on the IO dispatcher for each index key of the user's review plans.
 * It then publishes the whole list through memorizeUnits in a single post.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemorizeUnitViewModel : BaseViewModel() {
    val memorizeUnits = MutableLiveData<List<MemorizeUnitInfo>>()
    fun loadMemorizeUnits() {
        viewModelScope.launch(Dispatchers.IO) {
            val localMemorizeUnits = ArrayList<MemorizeUnitInfo>()
            // A null plan list becomes empty and plans without an index key are dropped, so every
            // key below is non-null.
            val localIndexKeys =  StudyPlanApi.getUserReviewPlanList().orEmpty().map {
                it.indexkey
            }.mapNotNull {
                it
            }
            for (localIndexKey: String in localIndexKeys.toList()) {
                val localLearningMode =
                    StudyPlanApi.getExamPhaseSettings(localIndexKey).first
                val localIsCETVocabularyQuizModeSupported = localIndexKey.isCETVocabularyQuizModeSupported()

                // The split loader is chosen when the key supports the CET quiz mode or its exam
                // phase is set to Practice; otherwise the plain loader runs.
                val localMemorizeUnit = if (localIsCETVocabularyQuizModeSupported || localLearningMode == LearningMode.Practice) {
                    StudyPlanApi.loadMemorizeUnitInfoSplit(
                        localIndexKey
                    )
                } else {
                    StudyPlanApi.loadMemorizeUnitInfo(
                        localIndexKey
                    )
                }
                localMemorizeUnits.add(localMemorizeUnit)
            }

            // postValue is needed because this runs off the main thread. Observers get one
            // complete list, which is empty when there are no plans.
            memorizeUnits.postValue(localMemorizeUnits)
        }
    }
}
